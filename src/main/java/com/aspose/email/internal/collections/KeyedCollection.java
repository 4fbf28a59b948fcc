/*
 * Keeps items in an ArrayList for insertion order and index access, and in a HashMap from key to
 * item for lookup. addItem feeds both, and remove and clear keep them in step. An item whose key
 * is null goes only into the list, so it can be reached by index or iteration but not by key.
 */
package com.aspose.email.internal.collections;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.KeyNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A list of items in insertion order that can also be looked up by a key that each item
 * carries (given by {@link #getKeyForItem}).
 */
public abstract class KeyedCollection<K, V> implements Iterable<V> {
    private final ArrayList<V> items = new ArrayList<V>();
    private final HashMap<K, V> byKey = new HashMap<K, V>();

    protected abstract K getKeyForItem(V item);

    public void addItem(V item) {
        K key = getKeyForItem(item);
        if (key != null) {
            // A duplicate key throws before either structure changes, so the collection is left as
            // it was.
            if (byKey.containsKey(key)) {
                throw new ArgumentException("An item with the same key has already been added.");
            }
            byKey.put(key, item);
        }
        items.add(item);
    }

    public V get_Item(K key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        V item = byKey.get(key);
        // The containsKey test tells a missing key apart from a key that maps to a null item,
        // which is returned as null.
        if (item == null && !byKey.containsKey(key)) {
            throw new KeyNotFoundException("The given key was not present in the collection.");
        }
        return item;
    }

    public V getByIndex(int index) {
        return items.get(index);
    }

    public boolean contains(K key) {
        return byKey.containsKey(key);
    }

    public boolean containsKey(K key) {
        return byKey.containsKey(key);
    }

    public boolean remove(K key) {
        V item = byKey.remove(key);
        if (item == null) {
            return false;
        }
        // ArrayList.remove(Object) drops the first entry equal to the item by equals, scanning the
        // list.
        items.remove(item);
        return true;
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
        byKey.clear();
    }

    @Override
    public Iterator<V> iterator() {
        return items.iterator();
    }
}
