package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class LayoutPrefetchRegistry {
    public int dx;
    public int dy;
    // Pairs of layout position and pixel distance, filled with -1 when unused.
    public int[] positionPairs;
    public int count;

    /**
     * Appends one pair at slots count*2 and count*2+1. Example: with count 2 it writes slots 4 and
     * 5.
     */
    public final void add(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (pixelDistance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        int index = this.count * 2;
        int[] pairs = this.positionPairs;
        if (pairs == null) {
            // First use makes room for two pairs.
            this.positionPairs = new int[4];
            Arrays.fill(this.positionPairs, -1);
        } else if (index >= pairs.length) {
            // Doubles capacity, for example 4 slots to 8. The new slots start at 0, not -1.
            this.positionPairs = new int[index * 2];
            System.arraycopy(pairs, 0, this.positionPairs, 0, pairs.length);
        }
        this.positionPairs[index] = layoutPosition;
        this.positionPairs[index + 1] = pixelDistance;
        this.count++;
    }

    /**
     * Clears the pairs, then has the layout collect prefetch positions: the initial ones when
     * nested, otherwise the adjacent ones with dx and dy.
     */
    public final void applyPrefetch(RecyclerView recyclerView, boolean nested) {
        this.count = 0;
        if (this.positionPairs != null) {
            Arrays.fill(this.positionPairs, -1);
        }
        LinearLayoutManager layout = recyclerView.layout;
        if (recyclerView.adapter != null && layout != null && layout.itemPrefetchEnabled) {
            if (nested) {
                if (!recyclerView.adapterHelper.hasPendingUpdates()) {
                    layout.collectInitialPrefetchPositions(recyclerView.adapter.getItemCount(), this);
                }
            } else if (recyclerView.firstLayoutComplete && !recyclerView.dataSetHasChangedAfterLayout && !recyclerView.adapterHelper.hasPendingUpdates()) {
                layout.collectAdjacentPrefetchPositions(this.dx, this.dy, recyclerView.state, this);
            }
            int collected = this.count;
            // Only a count above the one last recorded updates the layout's record and the view cache.
            if (collected > layout.prefetchMaxCountObserved) {
                layout.prefetchMaxCountObserved = collected;
                layout.prefetchMaxObservedInInitialPrefetch = nested;
                recyclerView.recycler.updateViewCacheSize();
            }
        }
    }
}
