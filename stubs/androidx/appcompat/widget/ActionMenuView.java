package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the appcompat ActionMenuView: a row of actions whose presenter shows the overflow.
 */
public class ActionMenuView extends LinearLayout {
    /** The presenter of the menu; null until one is set. */
    public ActionMenuPresenter presenter;

    public ActionMenuView(Context context) {
        super(context);
    }
}
