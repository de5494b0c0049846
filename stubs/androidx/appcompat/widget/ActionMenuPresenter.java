package androidx.appcompat.widget;

import android.widget.PopupMenu;

/**
 * Stand-in for the appcompat action menu presenter: it holds the overflow menu and shows it.
 */
public class ActionMenuPresenter {
    private final PopupMenu overflow;

    public ActionMenuPresenter(PopupMenu overflow) {
        this.overflow = overflow;
    }

    /**
     * Shows the overflow menu.
     * @return true, as the menu is shown
     */
    public boolean showOverflowMenu() {
        overflow.show();
        return true;
    }
}
