package unnamed;

import android.view.View;

/**
 * Close or no button: dismisses the helper's dialog. The alert type and mode only say which dialog
 * it serves.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialogHelper dialogHelper;

    public DismissClickListener(AlertDialogHelper dialogHelper, AlertType alertType, int mode) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(View view) {
        dialogHelper.dialog.dismiss();
    }
}
