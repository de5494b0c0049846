package androidx.appcompat.widget;

import android.content.Context;

/**
 * Stand-in for the appcompat ListPopupWindow: the framework's list popup under the short names called.
 */
public class ListPopupWindow extends android.widget.ListPopupWindow {

    public ListPopupWindow(Context context) {
        super(context);
    }

    /** @return whether the popup is showing */
    public boolean b() {
        return isShowing();
    }

    /** Shows the popup, or updates it when it is already showing. */
    public void d() {
        show();
    }
}
