package unnamed;

import java.util.Arrays;

public final class BitmapUtils {

    /**
     * Searches keys[0..size), sorted ascending, for key. Returns its index, or ~insertionPoint
     * when it is absent.
     */
    public static int binarySearch(int size, int key, int[] keys) {
        return Arrays.binarySearch(keys, 0, size, key);
    }
}
