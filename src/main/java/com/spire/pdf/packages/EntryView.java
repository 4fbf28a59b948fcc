/*
 * Iterates a DoubleHashMap by scanning its parallel hash, key and value arrays through the map's
 * static accessors. It yields an immutable entry for each slot whose hash is not negative. The
 * arrays are fetched again on each step rather than copied, and the entries are snapshots that do
 * not write back to the map.
 */
package com.spire.pdf.packages;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entries of a {@link DoubleHashMap}, each a key with its value, in slot order.
 */
public class EntryView implements Iterable<Map.Entry<Object, Double>> {
    private final DoubleHashMap map;

    public EntryView(DoubleHashMap map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry<Object, Double>> iterator() {
        return new Iterator<Map.Entry<Object, Double>>() {
            // Starts on the first used slot, so hasNext only compares the index with the slot
            // count.
            private int index = nextUsed(0);

            private int nextUsed(int from) {
                int[] hashes = DoubleHashMap.getHashes(map);
                int i = from;
                // A negative hash marks an empty slot; the scan stops at the slot count, which
                // then means the end. Example: with hashes [-1, 5, -1] and 3 slots, index starts
                // at 1, becomes 3 after next, and hasNext is false.
                while (i < DoubleHashMap.getSlotCount(map) && hashes[i] < 0) {
                    i++;
                }
                return i;
            }

            @Override
            public boolean hasNext() {
                return index < DoubleHashMap.getSlotCount(map);
            }

            @Override
            public Map.Entry<Object, Double> next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Map.Entry<Object, Double> entry = new AbstractMap.SimpleImmutableEntry<Object, Double>(
                        DoubleHashMap.getKeys(map)[index], DoubleHashMap.getValues(map)[index]);
                // Moves past the slot just returned before scanning, so the same slot is never
                // yielded twice.
                index = nextUsed(index + 1);
                return entry;
            }
        };
    }
}
