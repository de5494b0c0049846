package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Yes of the guardian SOS dialog: with no guardian ticked it shows the warning and stays open;
 * otherwise it dismisses and hands the ticked guardians to the callback.
 */
public final class GuardianYesClickListener implements View.OnClickListener {
    public final AlertDialogHelper dialogHelper;
    public final GuardianAdapter adapter;
    public final GuardianCallback callback;
    public final TextView warningText;

    public GuardianYesClickListener(AlertDialogHelper dialogHelper, GuardianAdapter adapter, GuardianCallback callback,
                                    TextView warningText, int mode) {
        this.dialogHelper = dialogHelper;
        this.adapter = adapter;
        this.callback = callback;
        this.warningText = warningText;
    }

    @Override
    public void onClick(View view) {
        List<Object> selected = adapter.getSelected();
        if (selected.isEmpty()) {
            warningText.setVisibility(View.VISIBLE);
            return;
        }
        dialogHelper.dialog.dismiss();
        callback.onGuardiansSelected(selected);
    }
}
