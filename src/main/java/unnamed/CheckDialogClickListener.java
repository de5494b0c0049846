package unnamed;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

/**
 * Close button of the "don't show again" dialog: keeps the box's state in the app's settings under
 * the key "dont_show_" + token, then dismisses.
 */
public final class CheckDialogClickListener implements View.OnClickListener {
    public final AlertDialogHelper dialogHelper;
    public final CheckBox checkBox;
    public final int token;

    public CheckDialogClickListener(AlertDialogHelper dialogHelper, CheckBox checkBox, int token, int mode) {
        this.dialogHelper = dialogHelper;
        this.checkBox = checkBox;
        this.token = token;
    }

    @Override
    public void onClick(View view) {
        PreferenceManager.getDefaultSharedPreferences(dialogHelper.context).edit()
                .putBoolean("dont_show_" + token, checkBox.isChecked()).apply();
        dialogHelper.dialog.dismiss();
    }
}
