package unnamed;

import android.content.DialogInterface;

/**
 * When an upload dialog goes away, its wheel stops spinning.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final AlertDialogHelper dialogHelper;

    public DismissListener(AlertDialogHelper dialogHelper, int mode) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogHelper.progressWheel.stopSpinning();
    }
}
