package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the androidx RecyclerView: the list state that item prefetch reads.
 */
public class RecyclerView extends FrameLayout {
    /** The adapter, or null. */
    public Adapter adapter;
    /** The layout, or null. */
    public LinearLayoutManager layout;
    /** Adapter updates waiting for the next layout. */
    public final AdapterHelper adapterHelper = new AdapterHelper();
    /** Keeps views that left the screen for reuse. */
    public final Recycler recycler = new Recycler();
    /** Whether the first layout is complete. */
    public boolean firstLayoutComplete;
    /** Whether the data set changed after the last layout. */
    public boolean dataSetHasChangedAfterLayout;
    /** The state of the list, passed to the layout. */
    public final State state = new State();

    public RecyclerView(Context context) {
        super(context);
    }

    /** Stand-in for the adapter: the items of the list. */
    public abstract static class Adapter {
        /** @return the number of items */
        public abstract int getItemCount();
    }

    /** Stand-in for the adapter helper: counts the updates not yet laid out. */
    public static class AdapterHelper {
        /** The number of adapter updates not yet laid out. */
        public int pendingUpdates;

        /** @return whether there are adapter updates not yet laid out */
        public boolean hasPendingUpdates() {
            return pendingUpdates > 0;
        }
    }

    /** Stand-in for the recycler: its view cache grows with the most prefetched positions seen. */
    public class Recycler {
        /** The most views kept in the cache. */
        public int viewCacheMax = 2;

        /** Sets the cache size to the default two views plus the layout's most prefetched positions. */
        public void updateViewCacheSize() {
            viewCacheMax = 2 + (layout != null ? layout.prefetchMaxCountObserved : 0);
        }
    }

    /** Stand-in for the list state. */
    public static class State {
        /** The number of items at the last layout. */
        public int itemCount;
    }
}
