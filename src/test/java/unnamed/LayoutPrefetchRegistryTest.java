package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutPrefetchRegistryTest {
    private final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
    private final k layout = new k(3, 6, 25);
    private final LayoutPrefetchRegistry registry = new LayoutPrefetchRegistry();

    public LayoutPrefetchRegistryTest() {
        list.r = layout;
        list.q = new RecyclerView.Adapter() {
            @Override
            public int a() {
                return 10;
            }
        };
        list.j0.itemCount = 10;
        list.x = true;
    }

    @Test
    public void collectsTheLayoutsPairsAndRaisesTheRecordedCountOnlyWhenItGrows() {
        registry.applyPrefetch(list, true);
        assertArrayEquals(new int[] {3, 0, 4, 0}, registry.positionPairs);
        assertEquals(2, layout.j);
        assertTrue(layout.k_2);
        assertEquals(4, list.h.viewCacheMax);

        registry.dy = -8;
        registry.applyPrefetch(list, false);
        assertArrayEquals(new int[] {2, 25, -1, -1}, registry.positionPairs);
        assertEquals(1, registry.count);
        assertEquals(2, layout.j);
        assertTrue(layout.k_2);
    }

    @Test
    public void addGrowsTheArrayAndRejectsANegativePosition() {
        registry.add(1, 0);
        registry.add(2, 0);
        registry.add(3, 9);
        assertArrayEquals(new int[] {1, 0, 2, 0, 3, 9, 0, 0}, registry.positionPairs);
        assertThrows(IllegalArgumentException.class, () -> registry.add(-1, 0));
    }
}
