package unnamed;

import android.view.View;

/**
 * Tells whether a view is attached to a window.
 */
public final class ViewAttachState {

    /** @return whether the view is attached to a window */
    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
