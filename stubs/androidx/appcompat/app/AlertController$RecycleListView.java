package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the appcompat dialog's list view. The code imports it as
 * {@code AlertController$RecycleListView}, which Java reads as one top-level class name with a '$'
 * in it; its binary name is the one that layouts inflate.
 */
public class AlertController$RecycleListView extends ListView {

    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
