package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the appcompat Toolbar: a view group that holds its action menu view.
 */
public class Toolbar extends FrameLayout {
    /** The menu view with the toolbar's actions and overflow; null until the toolbar has a menu. */
    public ActionMenuView menuView;

    public Toolbar(Context context) {
        super(context);
    }
}
