package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewUtils {

    /**
     * Throws IllegalArgumentException when the condition does not hold.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Shows or hides the soft keyboard for the view. */
    public static void setSoftInputVisible(View view, boolean visible) {
        InputMethodManager keyboard = ContextUtils.getSystemService(view.getContext(), InputMethodManager.class);
        if (visible) {
            keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
