/*
 * Keeps distinct objects in first-insertion order, backed by a LinkedHashSet, so equals and
 * hashCode decide what counts as a duplicate. Enumeration walks a copy taken when iterator is
 * called, so later additions neither show up in it nor disturb it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set of objects: adding an item that is already present leaves the set as it was.
 */
public class ObjectHashSet implements ICollection2 {
    /**
     * Insertion order is kept, so iteration and copyTo follow the order items were first added;
     * re-adding an item does not move it.
     */
    private final Set items = new LinkedHashSet();

    public ObjectHashSet() {
    }

    /**
     * A null source gives an empty set; duplicates in the source collapse to one entry.
     */
    public ObjectHashSet(IEnumerable source) {
        if (source != null) {
            for (Object item : source) {
                items.add(item);
            }
        }
    }

    @Override
    public void add(Object item) {
        items.add(item);
    }

    @Override
    public boolean contains(Object item) {
        return items.contains(item);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    /**
     * Writes the items in insertion order from index onward; the array needs room for size() slots
     * past index.
     */
    @Override
    public void copyTo(ArrayUtil array, int index) {
        for (Object item : items) {
            array.set(index++, item);
        }
    }

    @Override
    public IEnumerator iterator() {
        // reset rewinds over this same snapshot, so it replays the items as they were at this
        // call.
        final List snapshot = new ArrayList(items);
        return new IEnumerator() {
            private Iterator it = snapshot.iterator();

            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return it.next();
            }

            public void reset() {
                it = snapshot.iterator();
            }
        };
    }
}
