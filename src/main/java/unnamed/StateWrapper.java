/*
 * Holds one of several unrelated roles, chosen by kind and constructor, in the shared fields
 * target and param. Kind 5 is a list cursor that steps through entries with param as the index.
 * Kind 0 is a dialog builder that keeps DialogParams and a theme for create. Kind 1 keeps
 * segments, and kind 3 is a view command that sets a bottom sheet state. Kind 4 leaves target for
 * read to fill. Other kinds keep a SparseArray for getOrCreate. Each method casts target to its
 * own role's type, so calling it on another role fails that cast.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class StateWrapper implements RecordReader, ViewCommand {

    public int kind;
    public Object target;
    public int param;

    public StateWrapper(ArrayList entries) {
        kind = 5;
        this.target = entries;
    }

    public StateWrapper(Context context) {
        // The theme resolved here becomes the param of the two-argument constructor, which
        // resolves it again against the context.
        this(AppDialog.resolveTheme(0, context), context);
    }

    public StateWrapper(int param, Context context) {
        kind = 0;
        // The stored context is wrapped in the resolved theme, while param keeps the unresolved
        // value that create later passes to AppDialog.
        target = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveTheme(param, context)));
        this.param = param;
    }

    public StateWrapper(int param, Segment[] segments) {
        kind = 1;
        this.param = param;
        this.target = segments;
    }

    public StateWrapper(BottomSheetBehavior behavior, int state) {
        kind = 3;
        target = behavior;
        param = state;
    }

    public StateWrapper(int kind) {
        this.kind = kind;
        // Kind 4 skips the SparseArray, leaving target null and param zero until read fills them.
        if (kind != 4) {
            target = new SparseArray<>();
            param = 0;
        }
    }

    // Reads the preference followed by the host name
    @Override
    public final void read(DataInputStream stream, byte[] buffer, int length) throws IOException {
        param = stream.readUnsignedShort();
        this.target = CommonUtils.readName(stream, buffer);
    }

    public final AppDialog create() {
        Context context = ((DialogParams) this.target).context;
        int theme = this.param;
        AppDialog dialog = new AppDialog(theme, context);
        DialogParams params = (DialogParams) this.target;
        View customTitleView = params.customTitleView;
        DialogController controller = dialog.controller;
        // A custom title view takes precedence, so the title and icon are applied only when there
        // is none.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                // The text view is updated only if it already exists; otherwise controller.title
                // carries the text.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                controller.iconId = 0;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        if (params.adapter != null) {
            int listLayout = controller.listLayout;
            AlertController.RecycleListView listView =
                    (AlertController.RecycleListView) params.inflater.inflate(listLayout, null);
            // Single choice selects the single-choice item layout and, further down, single choice
            // mode on the list.
            int itemLayout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            ListAdapter adapter = params.adapter;
            if (adapter == null) {
                Context adapterContext = params.context;
                adapter = new ItemListAdapter(adapterContext, itemLayout);
            }
            controller.adapter = adapter;
            controller.checkedItem = params.checkedItem;
            if (params.itemClickListener != null) {
                listView.setOnItemClickListener(new DialogItemClickListener(0, params, controller));
            }
            if (params.isSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        // The dialog is always made cancelable and its cancel and dismiss listeners cleared,
        // whatever the params hold; only the key listener is copied.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = ((DialogParams) this.target).onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    public final ScrapEntry getOrCreate(int key) {
        ScrapEntry entry = (ScrapEntry) ((SparseArray) this.target).get(key);
        // A missing key gets a new entry, so repeated calls with the same key return the same
        // object.
        if (entry == null) {
            entry = new ScrapEntry();
            ((SparseArray) this.target).put(key, entry);
        }
        return entry;
    }

    public final ListEntry next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // param is read and then incremented, so a cursor starting at 0 over three entries returns
        // indexes 0, 1 and 2, then throws.
        return (ListEntry) ((List) target).get(param++);
    }

    public final boolean hasNext() {
        return param < ((List) target).size();
    }

    @Override
    public final boolean perform(View view) {
        ((BottomSheetBehavior) target).setState(param);
        return true;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 4:
                return "MX " + target + " p:" + param;
            default:
                return super.toString();
        }
    }
}
