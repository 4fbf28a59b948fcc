/*
 * Steps through a KeysCollection's keys by delegating each call to the iterator stored in that
 * collection. It keeps no position of its own, so reset installs a fresh key-set iterator that
 * every enumerator of the same collection then uses.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class KeysEnumerator implements IEnumerator {
    public final KeysCollection collection;

    public KeysEnumerator(KeysCollection keys) {
        this.collection = keys;
    }

    public void reset() {
        KeysCollection.setKeyIterator(this.collection, MapAdapterTable.getBackingMap(this.collection.table).keySet().iterator());
    }

    public Object next() {
        return KeysCollection.getKeyIterator(this.collection).next();
    }

    public boolean hasNext() {
        return KeysCollection.getKeyIterator(this.collection).hasNext();
    }

    /**
     * Removing through the key-set iterator also deletes that entry from the backing map.
     */
    public void remove() {
        KeysCollection.getKeyIterator(this.collection).remove();
    }
}
