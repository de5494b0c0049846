/*
 * Runnable performing one of two UI updates on a view group, selected by kind. Kind 0 clears the
 * pending refresh on a DrawableStateLayout and reapplies its drawable state; any other kind opens
 * the overflow menu of a Toolbar. The view must be of the matching subclass, or the cast throws.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public final class ViewUpdateTask implements Runnable
{

    public final int kind;
    public final ViewGroup view;
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final ViewGroup view = this.view;
        switch (kind) {
            case 0: {
                ((DrawableStateLayout)view).pendingRefresh = null;
                ((DrawableStateLayout)view).drawableStateChanged();
                return;
            }
            // A Toolbar without a menu view or presenter is left unchanged.
            default: {
                final ActionMenuView menuView = ((Toolbar)view).menuView;
                if (menuView != null) {
                    final ActionMenuPresenter presenter = menuView.presenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
        }
    }
    
    public ViewUpdateTask(final ViewGroup view, final int kind) {
        this.kind = kind;
        this.view = view;
    }
}
