/*
 * Builds an AppDialog's content view from fields that are set beforehand. installContent reads
 * them once and stacks them vertically: customTitleView, or else a header of icon and title, then
 * listView when one is set. Later changes to title or icon reach the screen only through titleView
 * and iconView.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Holds what an {@link AppDialog} shows and lays it out: the custom title, or the icon and title,
 * above the list. titleView and iconView exist once the dialog is created.
 */
public final class DialogController {

    public final AppDialog dialog;
    public final int listLayout = R.layout.dialog_list;
    public final int listItemLayout = android.R.layout.simple_list_item_1;
    public final int singleChoiceItemLayout = android.R.layout.simple_list_item_single_choice;
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public ListAdapter adapter;
    /**
     * -1 means no row is checked, because installContent checks a row and scrolls to it only when
     * the value is above -1; for example, 3 checks the fourth row.
     */
    public int checkedItem = -1;
    public ListView listView;

    public DialogController(AppDialog dialog) {
        this.dialog = dialog;
    }

    void installContent() {
        Context context = dialog.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // A custom title replaces the whole header, so titleView and iconView are left null in
        // that case.
        if (customTitleView != null) {
            content.addView(customTitleView);
        } else {
            LinearLayout header = new LinearLayout(context);
            iconView = new ImageView(context);
            if (icon != null) {
                iconView.setImageDrawable(icon);
            } else {
                // GONE rather than INVISIBLE, so a missing icon takes no room in the header.
                iconView.setVisibility(View.GONE);
            }
            titleView = new TextView(context);
            titleView.setText(title);
            header.addView(iconView);
            header.addView(titleView);
            content.addView(header);
        }
        // listView is never created here; with none set the dialog shows only its title, and
        // adapter and checkedItem go unused.
        if (listView != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            content.addView(listView);
        }
        dialog.setContentView(content);
    }
}
