package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;

/**
 * Stand-in for the appcompat ActivityChooserView: a view whose list of activities shows in a popup
 * anchored on it.
 */
public class ActivityChooserView extends FrameLayout {
    private ListPopupWindow popup;

    public ActivityChooserView(Context context) {
        super(context);
    }

    /** @return the popup with the list of activities, made on first use and anchored on this view */
    public ListPopupWindow getListPopupWindow() {
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
        }
        return popup;
    }
}
