package androidx.appcompat.widget;

import android.widget.PopupMenu;

/**
 * Stand-in for the appcompat action menu presenter: it holds the overflow menu and shows it.
 */
public class b {
    private final PopupMenu overflow;

    public b(PopupMenu overflow) {
        this.overflow = overflow;
    }

    /**
     * Shows the overflow menu.
     * @return true, as the menu is shown
     */
    public boolean n() {
        overflow.show();
        return true;
    }
}
