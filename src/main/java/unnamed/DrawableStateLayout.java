package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A layout whose drawable state refresh can be put off to a later frame (see {@link ViewUpdateTask}).
 */
public class DrawableStateLayout extends FrameLayout {
    /** The refresh posted and not yet run, or null. */
    public Runnable pendingRefresh;

    public DrawableStateLayout(Context context) {
        super(context);
    }

    /**
     * Applies the layout's drawable state to its drawables; overridden here so that the package's
     * helpers can call it.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
