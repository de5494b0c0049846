package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Kind 0, the only one: reports a click on a dialog's list item to the params' item click
 * listener, then dismisses the dialog unless the list is single-choice.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;
    public final DialogParams params;
    public final DialogController controller;

    public DialogItemClickListener(int kind, DialogParams params, DialogController controller) {
        this.kind = kind;
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.itemClickListener.onClick(controller.dialog, position);
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
