/*
 * Tests LayoutPrefetchRegistry, which collects pairs from a RecyclerView's LinearLayoutManager
 * into a flat positionPairs array. The constructor writes a layout manager built from 3, 6 and 25,
 * a ten-item adapter and a finished first layout straight into the list's fields. This lets
 * applyPrefetch run without a real layout.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutPrefetchRegistryTest {
    private final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
    private final LinearLayoutManager layout = new LinearLayoutManager(3, 6, 25);
    private final LayoutPrefetchRegistry registry = new LayoutPrefetchRegistry();

    public LayoutPrefetchRegistryTest() {
        list.layout = layout;
        list.adapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return 10;
            }
        };
        list.state.itemCount = 10;
        list.firstLayoutComplete = true;
    }

    @Test
    public void collectsTheLayoutsPairsAndRaisesTheRecordedCountOnlyWhenItGrows() {
        // An initial prefetch collects two pairs, records 2 as the largest count, flags it as
        // initial and sets the recycler's view cache maximum to 4.
        registry.applyPrefetch(list, true);
        assertArrayEquals(new int[] {3, 0, 4, 0}, registry.positionPairs);
        assertEquals(2, layout.prefetchMaxCountObserved);
        assertTrue(layout.prefetchMaxObservedInInitialPrefetch);
        assertEquals(4, list.recycler.viewCacheMax);

        // A scroll of -8 gives one pair. The array keeps its length with unused slots set to -1,
        // and the recorded maximum stays 2 because 1 does not exceed it.
        registry.dy = -8;
        registry.applyPrefetch(list, false);
        assertArrayEquals(new int[] {2, 25, -1, -1}, registry.positionPairs);
        assertEquals(1, registry.count);
        assertEquals(2, layout.prefetchMaxCountObserved);
        assertTrue(layout.prefetchMaxObservedInInitialPrefetch);
    }

    @Test
    public void addGrowsTheArrayAndRejectsANegativePosition() {
        // Each add fills two slots, so the third pair grows the array from 4 to 8 ints and leaves
        // zeros at the end.
        registry.add(1, 0);
        registry.add(2, 0);
        registry.add(3, 9);
        assertArrayEquals(new int[] {1, 0, 2, 0, 3, 9, 0, 0}, registry.positionPairs);
        // A negative position is rejected.
        assertThrows(IllegalArgumentException.class, () -> registry.add(-1, 0));
    }
}
