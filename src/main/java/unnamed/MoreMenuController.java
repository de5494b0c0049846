package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alertcops4.app.basic.pojo._MoreItem;

/**
 * The more menu: one row per entry, each opening its entry through MoreMenuClickListener.
 */
public final class MoreMenuController {
    private static final int[] IDS = {1, 2, 3, 4, 5, 6, 9};
    private static final int[] TITLES = {R.string.more_profile, R.string.more_user_guide, R.string.more_faq,
            R.string.more_legal, R.string.more_news, R.string.more_geoservices, R.string.more_sos};

    public final Activity activity;
    public final Context context;
    /** elapsedRealtime of the last accepted click. */
    public long lastClickTime;

    public MoreMenuController(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /**
     * Adds the menu's rows to list.
     */
    public void showItems(ViewGroup list) {
        for (int i = 0; i < IDS.length; i++) {
            String title = activity.getString(TITLES[i]);
            TextView row = new TextView(activity);
            row.setText(title);
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(new MoreMenuClickListener(1, this, new _MoreItem(IDS[i], title)));
            list.addView(row);
        }
    }
}
