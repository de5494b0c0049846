package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A dialog list's items, each shown in the given item layout.
 */
public final class ItemListAdapter extends ArrayAdapter<CharSequence> {

    public ItemListAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }
}
