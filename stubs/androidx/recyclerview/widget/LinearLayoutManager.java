package androidx.recyclerview.widget;

import unnamed.LayoutPrefetchRegistry;

/**
 * Stand-in for a vertical linear layout of a RecyclerView: it shows items first to last and names
 * the items to prefetch.
 */
public class LinearLayoutManager {
    /** Whether the layout prefetches items. */
    public boolean itemPrefetchEnabled = true;
    /** The most prefetch positions seen in one pass. */
    public int prefetchMaxCountObserved;
    /** Whether that most was seen in an initial (nested) prefetch. */
    public boolean prefetchMaxObservedInInitialPrefetch;
    private final int first;
    private final int last;
    private final int edgeDistance;

    /**
     * @param first the first item shown
     * @param last the last item shown
     * @param edgeDistance pixels to scroll before the next item past either end comes into view
     */
    public LinearLayoutManager(int first, int last, int edgeDistance) {
        this.first = first;
        this.last = last;
        this.edgeDistance = edgeDistance;
    }

    /** Adds the item next in the direction of the vertical scroll dy, at the edge distance. */
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry registry) {
        if (dy == 0) {
            return;
        }
        int position = dy > 0 ? last + 1 : first - 1;
        if (position >= 0 && position < state.itemCount) {
            registry.add(position, edgeDistance);
        }
    }

    /** Adds the first two items from the first one shown, at distance 0, for a nested list. */
    public void collectInitialPrefetchPositions(int itemCount, LayoutPrefetchRegistry registry) {
        for (int position = first; position < first + 2 && position < itemCount; position++) {
            registry.add(position, 0);
        }
    }
}
