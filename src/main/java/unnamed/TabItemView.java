package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab: a text, an icon or a custom view, each optional.
 */
public class TabItemView extends LinearLayout {
    public TextView textView;
    public ImageView iconView;
    public View customView;

    public TabItemView(Context context) {
        super(context);
    }
}
