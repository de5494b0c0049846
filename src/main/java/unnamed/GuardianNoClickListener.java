/*
 * Closes the dialog before calling onGuardiansDeclined, so the callback runs with the dialog
 * already gone. The isAdmin value is stored at construction and handed back unchanged, even when
 * it is null.
 */
package unnamed;

import android.view.View;

/**
 * No of the guardian SOS dialog: dismisses and tells the callback, with isAdmin.
 */
public final class GuardianNoClickListener implements View.OnClickListener {
    public final AlertDialogHelper dialogHelper;
    public final GuardianCallback callback;
    public final Boolean isAdmin;

    public GuardianNoClickListener(AlertDialogHelper dialogHelper, GuardianCallback callback, Boolean isAdmin, int mode) {
        this.dialogHelper = dialogHelper;
        this.callback = callback;
        this.isAdmin = isAdmin;
    }

    @Override
    public void onClick(View view) {
        dialogHelper.dialog.dismiss();
        callback.onGuardiansDeclined(isAdmin);
    }
}
