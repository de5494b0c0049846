package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.alertcops4.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The guardians of the SOS dialog, one row each with a tick that a tap turns on or off.
 */
public final class GuardianAdapter extends ArrayAdapter<Object> {
    /** Positions of the ticked rows. */
    public final TreeSet<Integer> checked = new TreeSet<>();

    @SuppressWarnings("unchecked")
    public GuardianAdapter(BaseActivity activity, List guardians) {
        super(activity, android.R.layout.simple_list_item_multiple_choice, guardians);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        row.setChecked(checked.contains(position));
        row.setOnClickListener(v -> {
            if (!checked.remove(position)) {
                checked.add(position);
            }
            row.setChecked(checked.contains(position));
        });
        return row;
    }

    /**
     * The ticked guardians, in list order.
     */
    public List<Object> getSelected() {
        List<Object> selected = new ArrayList<>();
        for (int position : checked) {
            selected.add(getItem(position));
        }
        return selected;
    }
}
