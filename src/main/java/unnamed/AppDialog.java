package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

/**
 * A dialog whose {@link DialogController} lays out its title, icon and list when it is created.
 */
public final class AppDialog extends Dialog {

    public final DialogController controller;

    public AppDialog(int theme, Context context) {
        super(context, resolveTheme(theme, context));
        controller = new DialogController(this);
    }

    /**
     * Returns theme when it is a resource id, else the alert dialog theme of the context's theme.
     */
    public static int resolveTheme(int theme, Context context) {
        if ((theme >>> 24) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.installContent();
    }
}
