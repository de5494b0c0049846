package unnamed;

import android.view.View;

import com.alertcops4.ui.tabs.more.sos.SosConfigScreen;

/**
 * Close or no button: dismisses the helper's dialog. The no of the SOS-off question (mode 1,
 * DISABLE_SWITCH_SOS) keeps SOS on, and the switch with it.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialogHelper dialogHelper;
    public final AlertType alertType;
    public final int mode;

    public DismissClickListener(AlertDialogHelper dialogHelper, AlertType alertType, int mode) {
        this.dialogHelper = dialogHelper;
        this.alertType = alertType;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialogHelper.dialog.dismiss();
        if (mode == 1 && alertType == AlertType.DISABLE_SWITCH_SOS) {
            ((SosConfigScreen) dialogHelper.context).setSosEnabled(true);
        }
    }
}
