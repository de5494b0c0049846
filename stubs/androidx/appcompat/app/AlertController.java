package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the appcompat dialog controller: only its list view, which layouts inflate by the
 * binary name AlertController$RecycleListView.
 */
public class AlertController {

    /** The dialog's list view. */
    public static class RecycleListView extends ListView {

        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
