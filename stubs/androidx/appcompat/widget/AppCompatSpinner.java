package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;

/**
 * Stand-in for the appcompat AppCompatSpinner: a spinner whose choices show in a dropdown popup.
 */
public class AppCompatSpinner extends Spinner {
    /** The spinner's dropdown popup, anchored on the spinner. */
    public final SpinnerPopup popup;

    public AppCompatSpinner(Context context) {
        super(context, MODE_DROPDOWN);
        popup = new SpinnerPopup(context);
        popup.setAnchorView(this);
    }

    /** Stand-in for the spinner's dropdown: a list popup shown with a text direction and alignment. */
    public class SpinnerPopup extends ListPopupWindow {

        SpinnerPopup(Context context) {
            super(context);
        }

        /** Shows the spinner's choices with the given text direction and alignment. */
        public void show(int textDirection, int textAlignment) {
            // The spinner's adapter, a list adapter as ArrayAdapter is.
            setAdapter((ListAdapter) AppCompatSpinner.this.getAdapter());
            show();
            ListView list = getListView();
            list.setTextDirection(textDirection);
            list.setTextAlignment(textAlignment);
        }
    }
}
