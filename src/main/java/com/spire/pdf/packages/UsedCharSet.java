package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A map from integer keys (character codes or glyph indexes) to values, kept in key order so it
 * can also be walked by position: keyAt(i) and valueAt(i) give the i-th entry.
 */
public class UsedCharSet {
    /**
     * Keys in [0, count) stay strictly ascending; slots from count on are unused.
     */
    private int[] keys = new int[16];
    private Object[] values = new Object[16];
    private int count;

    public UsedCharSet() {
    }

    public int size() {
        return count;
    }

    public boolean containsKey(int key) {
        // The search stops at count so unused zero slots never match key 0.
        return Arrays.binarySearch(keys, 0, count, key) >= 0;
    }

    public boolean contains(int key) {
        return containsKey(key);
    }

    /**
     * The value under the key, or null when there is none.
     */
    public Object get(int key) {
        int index = Arrays.binarySearch(keys, 0, count, key);
        // Null also where null was stored; containsKey tells the two apart.
        return index >= 0 ? values[index] : null;
    }

    /**
     * Sets the value under the key, replacing the one there.
     */
    public void put(int key, Object value) {
        int index = Arrays.binarySearch(keys, 0, count, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // Insertion point from the negative result: keys {2, 5}, put 3 gives -2, so index 1.
        index = -index - 1;
        // Doubles both arrays when full, 16 to 32 and so on, keeping them the same length.
        if (count == keys.length) {
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        // Shifts the tail right by one so key order holds after insertion.
        System.arraycopy(keys, index, keys, index + 1, count - index);
        System.arraycopy(values, index, values, index + 1, count - index);
        keys[index] = key;
        values[index] = value;
        count++;
    }

    /**
     * The key of the entry at the given position, in ascending key order.
     */
    public int keyAt(int index) {
        // Positions run from 0 to size() - 1.
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return keys[index];
    }

    /**
     * The value of the entry at the given position, in ascending key order.
     */
    public Object valueAt(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return values[index];
    }
}
