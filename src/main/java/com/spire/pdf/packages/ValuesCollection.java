/*
 * Mirrors KeysCollection for the values of a MapAdapterTable's backing map. size comes from the
 * table, and copyTo walks the current value collection. Iteration goes through ValuesEnumerator,
 * which shares the single value iterator stored here through the static accessors.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class ValuesCollection implements ICollection {
    private Iterator valueIterator;
    public final MapAdapterTable table;

    public static Iterator setValueIterator(ValuesCollection values, Iterator iterator) {
        values.valueIterator = iterator;
        return iterator;
    }

    public Object getSyncRoot() {
        return this;
    }

    public static Iterator getValueIterator(ValuesCollection values) {
        return values.valueIterator;
    }

    public boolean isSynchronized() {
        return false;
    }

    public IEnumerator iterator() {
        return new ValuesEnumerator(this);
    }

    /**
     * There are no checks on the target or index. Values go to index, index+1, and onward in the
     * backing map's iteration order, and duplicate values are copied once per entry.
     */
    public void copyTo(ArrayUtil arrayAccess, int index) {
        Iterator it = MapAdapterTable.getBackingMap(this.table).values().iterator();
        while (it.hasNext()) {
            arrayAccess.setEntry(it.next(), index);
            index++;
        }
    }

    public ValuesCollection(MapAdapterTable mapAdapterTable) {
        this.table = mapAdapterTable;
        // Created once per collection, so all its enumerators advance the same iterator until one
        // calls reset.
        this.valueIterator = MapAdapterTable.getBackingMap(this.table).values().iterator();
    }

    public int size() {
        return this.table.size();
    }
}
