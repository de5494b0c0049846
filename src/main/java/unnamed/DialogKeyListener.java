package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key on an upload dialog: tells the helper's UploadCallback that the user cancels, and closes
 * the dialog.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final AlertDialogHelper dialogHelper;

    public DialogKeyListener(AlertDialogHelper dialogHelper, int mode) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialogHelper.listener.onCancel();
            dialog.dismiss();
        }
        return true;
    }
}
