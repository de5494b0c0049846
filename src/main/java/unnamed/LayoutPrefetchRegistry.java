package unnamed;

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
        int i = this.count * 2;
        int[] iArr = this.positionPairs;
        if (iArr == null) {
            // First use makes room for two pairs.
            int[] iArr2 = new int[4];
            this.positionPairs = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            // Doubles capacity, for example 4 slots to 8. The new slots start at 0, not -1.
            int[] iArr3 = new int[i * 2];
            this.positionPairs = iArr3;
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
        }
        int[] iArr4 = this.positionPairs;
        iArr4[i] = layoutPosition;
        iArr4[i + 1] = pixelDistance;
        this.count++;
    }

    /**
     * Clears the pairs, then has the layout collect prefetch positions: j() when nested, otherwise
     * i() with dx and dy.
     */
    public final void applyPrefetch(RecyclerView recyclerView, boolean nested) {
        this.count = 0;
        int[] iArr = this.positionPairs;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        androidx.recyclerview.widget.k layout = recyclerView.r;
        if (recyclerView.q != null && layout != null && layout.i) {
            if (nested) {
                if (!recyclerView.j.g()) {
                    layout.j(recyclerView.q.a(), this);
                }
            } else if (recyclerView.x && !recyclerView.F && !recyclerView.j.g()) {
                layout.i(this.dx, this.dy, recyclerView.j0, this);
            }
            int collected = this.count;
            // Only a count above the one last recorded updates layout.j and k_2 and calls h.k().
            if (collected > layout.j) {
                layout.j = collected;
                layout.k_2 = nested;
                recyclerView.h.k();
            }
        }
    }
}
