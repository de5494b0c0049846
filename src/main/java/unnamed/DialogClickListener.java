package unnamed;

import android.view.View;

/**
 * No button of the join-group dialog: dismisses the helper's dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final AlertDialogHelper dialogHelper;

    public DialogClickListener(AlertDialogHelper dialogHelper, int mode) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(View view) {
        dialogHelper.dialog.dismiss();
    }
}
