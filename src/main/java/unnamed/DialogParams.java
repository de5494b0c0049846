/*
 * Collects a dialog's settings before the dialog exists; the inflater is made once from the
 * context when the object is built.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * What a dialog is built from: title or custom title, icon, list and listeners.
 */
public final class DialogParams {

    public final Context context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public CharSequence title;
    public Drawable icon;
    public ListAdapter adapter;
    /**
     * When true, DialogItemClickListener leaves the dialog open after an item click instead of
     * dismissing it.
     */
    public boolean isSingleChoice;
    /**
     * -1 leaves no item checked, the same default that DialogController uses.
     */
    public int checkedItem = -1;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnKeyListener onKeyListener;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
