package unnamed;

import android.view.View;

/**
 * Close button of the one-button dialog with a callback: dismisses, then tells the callback.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final AlertDialogHelper dialogHelper;
    public final OneButtonCallback callback;

    public CallbackClickListener(AlertDialogHelper dialogHelper, OneButtonCallback callback, int mode) {
        this.dialogHelper = dialogHelper;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialogHelper.dialog.dismiss();
        callback.onClose();
    }
}
