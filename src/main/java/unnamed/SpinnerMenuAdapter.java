package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The items of the spinner menu dialog, one text row each.
 */
public final class SpinnerMenuAdapter extends ArrayAdapter<Object> {

    @SuppressWarnings("unchecked")
    public SpinnerMenuAdapter(Context context, ArrayList items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
