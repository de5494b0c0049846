/*
 * Tests IntObjectMap, which keeps int keys in a sorted keys array, grows as entries are added, and
 * treats the DELETED marker as absent.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntObjectMapTest {
    @Test
    public void keepsKeysSortedGrowsAndFallsBack() {
        IntObjectMap map = new IntObjectMap();
        // The repeated 5 replaces its value, leaving four keys.
        for (int key : new int[] {5, 1, 9, 3, 5}) {
            map.put(key, "v" + key);
        }
        assertEquals("{1=v1, 3=v3, 5=v5, 9=v9}", map.toString());
        // Keys 40 down to 11 add 30 more, 34 in total.
        for (int key = 40; key > 10; key--) {
            map.put(key, key);
        }
        assertEquals(34, map.size);
        for (int i = 1; i < map.size; i++) {
            assertTrue(map.keys[i - 1] < map.keys[i]);
        }
        assertEquals(25, map.get(25, -1));
        assertEquals(-1, map.get(7, -1));
        // Writing DELETED over key 3 makes get return the fallback.
        map.insertOrReplace(3, IntObjectMap.DELETED);
        assertEquals(-1, map.get(3, -1));
    }

    @Test
    public void reusesDeletedSlotAndCloneIsIndependent() {
        IntObjectMap map = new IntObjectMap();
        map.put(1, "a");
        map.put(5, IntObjectMap.DELETED);
        map.put(9, "c");
        // Key 4 falls between 1 and 9, where the deleted 5 sat, and toString shows no entry for 5.
        map.put(4, "b");
        assertEquals("{1=a, 4=b, 9=c}", map.toString());
        IntObjectMap copy = map.clone();
        // Adding to the clone leaves the original at size 3, and a map that holds itself prints as
        // (this Map).
        copy.put(2, copy);
        assertEquals("{1=a, 2=(this Map), 4=b, 9=c}", copy.toString());
        assertEquals(3, map.size);
    }
}
