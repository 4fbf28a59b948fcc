/*
 * Presents the keys of a MapAdapterTable's backing map as a read-only view. size comes from the
 * table, and copyTo walks the current key set. Iteration goes through KeysEnumerator, which reads
 * and replaces the one key iterator stored here through the static accessors.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class KeysCollection implements ICollection {
    public final MapAdapterTable table;
    private Iterator keyIterator;

    /**
     * There are no range or null checks here, unlike MapAdapterTable.copyTo. Keys go to slots
     * index, index+1, and onward in key-set order, so the target needs size() free slots starting
     * at index.
     */
    public void copyTo(ArrayUtil arrayAccess, int index) {
        Iterator it = MapAdapterTable.getBackingMap(this.table).keySet().iterator();
        while (it.hasNext()) {
            arrayAccess.setEntry(it.next(), index);
            index++;
        }
    }

    public boolean isSynchronized() {
        return false;
    }

    public IEnumerator iterator() {
        return new KeysEnumerator(this);
    }

    public KeysCollection(MapAdapterTable mapAdapterTable) {
        this.table = mapAdapterTable;
        // Created once per collection, so every enumerator from this collection shares this
        // iterator's position until one of them calls reset.
        this.keyIterator = MapAdapterTable.getBackingMap(this.table).keySet().iterator();
    }

    public int size() {
        return this.table.size();
    }

    public static Iterator getKeyIterator(KeysCollection keys) {
        return keys.keyIterator;
    }

    public static Iterator setKeyIterator(KeysCollection keys, Iterator iterator) {
        keys.keyIterator = iterator;
        return iterator;
    }

    public Object getSyncRoot() {
        return this;
    }
}
