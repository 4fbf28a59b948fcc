package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects that handles stand on, kept by index: {@link #register} keeps an object and gives
 * its index (from 1; index 0 stands for no object), {@link #get} finds it again and
 * {@link #release} frees the index for reuse.
 */
final class Pool {
    /**
     * These lists are static and shared, so every method locks on the class.
     */
    private static final List<Object> objects = new ArrayList<Object>();
    private static final List<Integer> freeIndices = new ArrayList<Integer>();

    static {
        // Slot 0 is taken by null at start, so register never returns 0, which stands for no
        // object.
        objects.add(null);
    }

    private Pool() {
    }

    /** Keeps the object and returns its index. */
    public static synchronized int register(Object value) {
        if (!freeIndices.isEmpty()) {
            // The last freed index is reused first, before the list grows.
            int index = freeIndices.remove(freeIndices.size() - 1);
            objects.set(index, value);
            return index;
        }
        objects.add(value);
        return objects.size() - 1;
    }

    /** The object kept at the index, or null when there is none. */
    public static synchronized Object get(int index) {
        if (index <= 0 || index >= objects.size()) {
            return null;
        }
        return objects.get(index);
    }

    /** Frees the index; the object kept there is dropped. */
    public static synchronized void release(int index) {
        // A slot that is already free, or was never filled, is ignored, so a double release cannot
        // list one index twice.
        if (index <= 0 || index >= objects.size() || objects.get(index) == null) {
            return;
        }
        objects.set(index, null);
        freeIndices.add(index);
    }
}
