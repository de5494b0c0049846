package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view companion objects, held only as long as their views live.
 */
public final class ViewCompatRegistry {
    /** The companion objects, by view. */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
