package unnamed;

import android.view.View;

/**
 * Reads a view's resolved text layout settings.
 */
public final class ViewLayoutCompat {

    /** @return the view's resolved text direction */
    public static int getTextDirection(View view) {
        return view.getTextDirection();
    }

    /** @return the view's resolved text alignment */
    public static int getTextAlignment(View view) {
        return view.getTextAlignment();
    }
}
