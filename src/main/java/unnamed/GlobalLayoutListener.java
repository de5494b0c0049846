/*
 * Layout-pass listener that keeps a popup in step with its anchor view. The mode picks the target:
 * 0 is an ActivityChooserView's list popup, 1 an AppCompatSpinner's popup and anything else a
 * DropdownPopupWindow. The target is cast by mode, so a mismatched pair throws ClassCastException
 * on the first layout pass.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.WeakHashMap;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public GlobalLayoutListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                ActivityChooserView activityChooserView = (ActivityChooserView) this.target;
                // Acts only while the list popup is showing. A view that is no longer shown
                // dismisses it, and a shown one shows it again.
                if (activityChooserView.getListPopupWindow().isShowing()) {
                    if (!activityChooserView.isShown()) {
                        activityChooserView.getListPopupWindow().dismiss();
                        break;
                    } else {
                        activityChooserView.getListPopupWindow().show();
                        break;
                    }
                }
                break;
            case 1:
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.target;
                // Opens the popup with the spinner's text direction and alignment; a popup that is
                // already open is left alone.
                if (!appCompatSpinner.popup.isShowing()) {
                    int textDirection = ViewLayoutCompat.getTextDirection(appCompatSpinner);
                    int textAlignment = ViewLayoutCompat.getTextAlignment(appCompatSpinner);
                    appCompatSpinner.popup.show(textDirection, textAlignment);
                }
                // Removal happens whether or not the popup was shown, so this mode acts on a
                // single layout pass unless the observer is null.
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    ObserverCompat.removeOnGlobalLayoutListener(viewTreeObserver, this);
                }
                break;
            default:
                DropdownPopupWindow popup = (DropdownPopupWindow) this.target;
                View view = popup.anchorView;
                WeakHashMap weakHashMap = ViewCompatRegistry.viewMap;
                // The anchor counts as visible only when it is attached to a window and part of it
                // is on screen, which also fills popup.visibleRect. A visible anchor gets its
                // content width recomputed before the popup is shown again; otherwise the popup is
                // dismissed.
                boolean visible = ViewAttachState.isAttachedToWindow(view) && view.getGlobalVisibleRect(popup.visibleRect);
                if (!visible) {
                    popup.dismiss();
                    break;
                } else {
                    popup.computeContentWidth();
                    popup.show();
                    break;
                }
        }
    }
}
