package unnamed;

import android.view.ViewTreeObserver;

/**
 * Calls on a view tree observer.
 */
public final class ObserverCompat {

    /** Removes a global layout listener from the observer. */
    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer,
            ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
