/*
 * Wraps a TreeMap so entries stay ordered by key, using the given Comparator or natural order, and
 * adapts it to IGenericDictionary. Keyed methods reject a null key through check before touching
 * the map. Lookups test containsKey before get because values may be null, and get alone cannot
 * tell a missing key from a null value. Enumeration and the key and value views are built from
 * lists copied at call time.
 */
package com.spire.ms.System.Collections.Generic;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map of keys to values kept sorted by key, with the given comparer or the keys' natural order.
 */
public class SortedDictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue> {
    private final TreeMap<TKey, TValue> map;

    public SortedDictionary() {
        this.map = new TreeMap<TKey, TValue>();
    }

    public SortedDictionary(Comparator<? super TKey> comparer) {
        this.map = new TreeMap<TKey, TValue>(comparer);
    }

    public SortedDictionary(IGenericDictionary<TKey, TValue> source) {
        // this() orders keys naturally whatever ordering the source uses, and a repeated key from
        // the source would make addItem throw.
        this();
        for (KeyValuePair<TKey, TValue> pair : source) {
            addItem(pair.getKey(), pair.getValue());
        }
    }

    private static Object check(Object key) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        return key;
    }

    @Override
    public TValue get_Item(TKey key) {
        check(key);
        if (!this.map.containsKey(key)) {
            throw new KeyNotFoundException();
        }
        return this.map.get(key);
    }

    @Override
    public void set_Item(TKey key, TValue value) {
        // Inserts or overwrites, unlike addItem, which throws IllegalArgumentException on an
        // existing key.
        check(key);
        this.map.put(key, value);
    }

    @Override
    public void addItem(TKey key, TValue value) {
        check(key);
        if (this.map.containsKey(key)) {
            throw new IllegalArgumentException("An entry with the same key already exists.");
        }
        this.map.put(key, value);
    }

    @Override
    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    @Override
    public boolean containsKey(TKey key) {
        return this.map.containsKey(check(key));
    }

    public boolean containsValue(TValue value) {
        return this.map.containsValue(value);
    }

    @Override
    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        // A pair counts only when its key is present and the stored value matches by
        // Objects.equals, so a null value matches a stored null.
        return this.map.containsKey(item.getKey()) && java.util.Objects.equals(this.map.get(item.getKey()), item.getValue());
    }

    @Override
    public boolean removeItemByKey(TKey key) {
        check(key);
        if (!this.map.containsKey(key)) {
            return false;
        }
        this.map.remove(key);
        return true;
    }

    @Override
    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        // The value must match as well; the key alone does not remove the entry.
        return containsItem(item) && removeItemByKey(item.getKey());
    }

    @Override
    public boolean tryGetValue(TKey key, Object[] value) {
        check(key);
        boolean found = this.map.containsKey(key);
        // value[0] receives the found value or null, so the caller needs an array of length at
        // least 1.
        value[0] = found ? this.map.get(key) : null;
        return found;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    public int getCount() {
        return this.map.size();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        // Writes size() new pairs in key order starting at arrayIndex; e.g. 3 entries at
        // arrayIndex 2 fill slots 2, 3 and 4.
        for (Map.Entry<TKey, TValue> entry : this.map.entrySet()) {
            array[arrayIndex++] = new KeyValuePair<TKey, TValue>(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Dictionary.KeyCollection<TKey> getKeys() {
        return new Dictionary.KeyCollection<TKey>(new java.util.ArrayList<TKey>(this.map.keySet()));
    }

    @Override
    public Dictionary.KeyCollection<TValue> getValues() {
        return new Dictionary.KeyCollection<TValue>(new java.util.ArrayList<TValue>(this.map.values()));
    }

    @Override
    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        // The pairs are fresh copies, so setValue on an enumerated pair leaves the map unchanged.
        java.util.List<KeyValuePair<TKey, TValue>> pairs = new java.util.ArrayList<KeyValuePair<TKey, TValue>>(this.map.size());
        for (Map.Entry<TKey, TValue> entry : this.map.entrySet()) {
            pairs.add(new KeyValuePair<TKey, TValue>(entry.getKey(), entry.getValue()));
        }
        return new Dictionary.ListEnumerator<KeyValuePair<TKey, TValue>>(pairs);
    }
}
