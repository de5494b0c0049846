package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Yes of the join-group dialog: when the code or the id is empty it shows the warning and stays
 * open; otherwise it dismisses and hands both to the callback.
 */
public final class JoinGroupClickListener implements View.OnClickListener {
    public final AlertDialogHelper dialogHelper;
    public final EditText codeText;
    public final EditText idText;
    public final TextView warningText;
    public final JoinGroupCallback callback;

    public JoinGroupClickListener(AlertDialogHelper dialogHelper, EditText codeText, EditText idText,
                                  TextView warningText, JoinGroupCallback callback) {
        this.dialogHelper = dialogHelper;
        this.codeText = codeText;
        this.idText = idText;
        this.warningText = warningText;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        String code = codeText.getText().toString();
        String id = idText.getText().toString();
        if (code.isEmpty() || id.isEmpty()) {
            warningText.setVisibility(View.VISIBLE);
            return;
        }
        dialogHelper.dialog.dismiss();
        callback.onJoinGroup(code, id);
    }
}
