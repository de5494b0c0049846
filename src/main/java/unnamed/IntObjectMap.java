/*
 * Stores int keys in ascending order in keys, with each value at the same index in values, and
 * finds them by binary search over the first size entries. put appends directly when the key is
 * larger than the last one, and otherwise hands off to insertOrReplace. insertOrReplace overwrites
 * an existing key, reuses a DELETED slot at the insertion point, or shifts the tail right. Both
 * grow the arrays by the same rounding rule, and get hides DELETED slots behind the fallback.
 */
package unnamed;

/**
 * Maps int keys to objects using sorted parallel arrays.
 */
public final class IntObjectMap implements Cloneable {
    /**
     * Sentinel for a removed value; get returns the fallback for it, and insertOrReplace may
     * overwrite its slot.
     */
    public static final Object DELETED = new Object();
    public int[] keys;
    public int size;
    public Object[] values;

    /**
     * Picks the first (1 << i) - 12 that reaches 40: i = 4 gives 4, i = 5 gives 20 and i = 6 gives
     * 52, so the capacity is 52 / 4 = 13.
     */
    public IntObjectMap() {
        int i = 4;
        int bytes = 40;
        while (true) {
            if (i >= 32) {
                break;
            }
            bytes = (1 << i) - 12;
            if (40 <= bytes) {
                break;
            }
            i++;
        }
        int capacity = bytes / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final void put(int key, Object value) {
        int count = this.size;
        // A key not above the last stored key needs the sorted insert path, which also replaces a
        // duplicate key's value.
        if (count != 0 && key <= this.keys[count - 1]) {
            insertOrReplace(key, value);
            return;
        }
        // Growth example: when full at 13, bytes is 56; 52 is too small and 116 fits, so the new
        // capacity is 116 / 4 = 29.
        if (count >= this.keys.length) {
            int bytes = (count + 1) * 4;
            int shift = 4;
            while (true) {
                if (shift >= 32) {
                    break;
                }
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
                shift++;
            }
            int capacity = bytes / 4;
            int[] newKeys = new int[capacity];
            Object[] newValues = new Object[capacity];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        this.keys[count] = key;
        this.values[count] = value;
        this.size = count + 1;
    }

    @Override // java.lang.Object
    public final IntObjectMap clone() {
        try {
            IntObjectMap intObjectMap = (IntObjectMap) super.clone();
            // The arrays are cloned so the copy can add or replace entries on its own, while the
            // value objects themselves are shared.
            intObjectMap.keys = this.keys.clone();
            intObjectMap.values = this.values.clone();
            return intObjectMap;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the fallback both for a missing key and for a slot holding DELETED.
     */
    public final Object get(int key, Integer fallback) {
        int index = BitmapUtils.binarySearch(this.size, key, this.keys);
        if (index >= 0) {
            Object value = this.values[index];
            if (value != DELETED) {
                return value;
            }
        }
        return fallback;
    }

    public final void insertOrReplace(int key, Object value) {
        int index = BitmapUtils.binarySearch(this.size, key, this.keys);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // A negative search result holds the insertion point as its complement; for keys 2, 5, 9
        // and key 7 the search gives ~2, so insertAt is 2.
        int insertAt = ~index;
        // A DELETED slot at the insertion point can take the key without shifting, as the key
        // already falls between its neighbours.
        if (insertAt < this.size && this.values[insertAt] == DELETED) {
            this.keys[insertAt] = key;
            this.values[insertAt] = value;
            return;
        }
        int count = this.size;
        if (count >= this.keys.length) {
            int bytes = (count + 1) * 4;
            int shift = 4;
            while (true) {
                if (shift >= 32) {
                    break;
                }
                int candidate = (1 << shift) - 12;
                if (bytes <= candidate) {
                    bytes = candidate;
                    break;
                }
                shift++;
            }
            int capacity = bytes / 4;
            int[] newKeys = new int[capacity];
            Object[] newValues = new Object[capacity];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        // Moves the entries from insertAt onward one place right; in the example, 9 moves to index
        // 3 and 7 goes in at index 2.
        int moved = this.size - insertAt;
        if (moved != 0) {
            int[] keyArray = this.keys;
            System.arraycopy(keyArray, insertAt, keyArray, insertAt + 1, moved);
            Object[] valueArray = this.values;
            System.arraycopy(valueArray, insertAt, valueArray, insertAt + 1, this.size - insertAt);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.size++;
    }

    @Override // java.lang.Object
    public final String toString() {
        int count = this.size;
        if (count <= 0) {
            return "{}";
        }
        // 28 characters per entry only sets the starting buffer size.
        StringBuilder sb = new StringBuilder(count * 28);
        sb.append('{');
        for (int index = 0; index < this.size; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[index]);
            sb.append('=');
            Object value = this.values[index];
            // A map stored as its own value prints as "(this Map)", so toString does not recurse
            // into itself.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
