package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * {@link ViewWrapper} wraps a view that can be attached to a group and shown or hidden.
 */
public interface ViewWrapper {
    /**
     * Attaches a view to a group.
     * @param viewGroup Group to attach
     * @param view Attached view
     */
    void attachView(ViewGroup viewGroup, View view);

    /**
     * Sets the visibility of the wrapped view.
     * @param flags visibility value
     */
    void setVisibility(int flags);
}
