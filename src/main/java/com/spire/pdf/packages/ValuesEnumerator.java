/*
 * Walks a ValuesCollection by delegating to the value iterator stored in that collection. It holds
 * no position itself, so reset replaces the shared iterator with a fresh one over the backing
 * map's values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class ValuesEnumerator implements IEnumerator {
    public final ValuesCollection collection;

    public Object next() {
        return ValuesCollection.getValueIterator(this.collection).next();
    }

    public ValuesEnumerator(ValuesCollection values) {
        this.collection = values;
    }

    public boolean hasNext() {
        return ValuesCollection.getValueIterator(this.collection).hasNext();
    }

    public void remove() {
        // Removing through the values iterator deletes the whole entry for that value from the
        // backing map.
        ValuesCollection.getValueIterator(this.collection).remove();
    }

    public void reset() {
        ValuesCollection.setValueIterator(this.collection, MapAdapterTable.getBackingMap(this.collection.table).values().iterator());
    }
}
