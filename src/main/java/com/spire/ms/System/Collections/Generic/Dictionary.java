/*
 * Implements a dictionary on a LinkedHashMap. The map keys are either the caller's keys or, when
 * an equality comparer is given, ComparedKey wrappers that take their equality and hash from it;
 * each stored value is a KeyValuePair holding the original key. Every keyed lookup goes through
 * wrap, which rejects null keys. A version counter rises on each add, set, removal and clear. The
 * Enumerator compares it on each step and fails if the dictionary changed by any means other than
 * its own remove. Keys and values are handed out as snapshot lists in KeyCollection.
 */
package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.ICollection;
import com.spire.pdf.packages.ArrayUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A hash map of keys to values that keeps the order in which keys were added.
 * Keys are compared with the given equality comparer, or with {@code equals}.
 */
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue>, ICollection<KeyValuePair<TKey, TValue>> {
    /**
     * Insertion-ordered, so iteration, getKeys, getValues and toJava all follow the order in which
     * keys were first added.
     */
    private final LinkedHashMap<Object, KeyValuePair<TKey, TValue>> map;
    private final IGenericEqualityComparer<TKey> comparer;
    /**
     * Change counter read by Enumerator. It is never reset, so only whether it equals an
     * enumerator's copy matters.
     */
    private int version;

    public Dictionary() {
        this(0, null);
    }

    public Dictionary(int capacity) {
        this(capacity, null);
    }

    public Dictionary(IGenericEqualityComparer<TKey> comparer) {
        this(0, comparer);
    }

    public Dictionary(int capacity, IGenericEqualityComparer<TKey> comparer) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity");
        }
        // A capacity below 4 is raised to 4, so new Dictionary(0) starts the map at 4.
        this.map = new LinkedHashMap<Object, KeyValuePair<TKey, TValue>>(Math.max(capacity, 4));
        this.comparer = comparer;
    }

    public Dictionary(IGenericDictionary<TKey, TValue> source) {
        this(source, null);
    }

    public Dictionary(IGenericDictionary<TKey, TValue> source, IGenericEqualityComparer<TKey> comparer) {
        // The size is read before the null check because the delegating constructor call must come
        // first; a null source gets capacity 0 and then the NullPointerException.
        this(source == null ? 0 : source.size(), comparer);
        if (source == null) {
            throw new NullPointerException("dictionary");
        }
        // Pairs go through addItem, so source keys that the new comparer treats as equal make the
        // copy fail with the duplicate-key error.
        for (KeyValuePair<TKey, TValue> pair : source) {
            addItem(pair.getKey(), pair.getValue());
        }
    }

    public Dictionary(Map<TKey, TValue> source) {
        this(source == null ? 0 : source.size(), null);
        // A null map gets past the size expression and then fails on entrySet.
        for (Map.Entry<TKey, TValue> entry : source.entrySet()) {
            addItem(entry.getKey(), entry.getValue());
        }
    }

    public static <K, V> java.util.HashMap<K, V> toJava(Dictionary<K, V> dictionary) {
        if (dictionary == null) {
            return null;
        }
        // A LinkedHashMap keeps the dictionary's order. It holds the original keys, so a custom
        // comparer's notion of equality does not carry over to the Java map.
        java.util.HashMap<K, V> map = new java.util.LinkedHashMap<K, V>();
        for (KeyValuePair<K, V> pair : dictionary.map.values()) {
            map.put(pair.getKey(), pair.getValue());
        }
        return map;
    }

    public static <K, V> Dictionary<K, V> fromJava(Map<K, V> map) {
        // A fresh dictionary with default equality, filled by copying, so later changes to either
        // side are not shared.
        return map == null ? null : new Dictionary<K, V>(map);
    }

    private Object wrap(Object key) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        // Makes a new wrapper on each call. Two wrappers match when the comparer calls their keys
        // equal, which is how lookups find entries stored under a different but equal key object.
        return this.comparer == null ? key : new ComparedKey<TKey>((TKey) key, this.comparer);
    }

    public IGenericEqualityComparer<TKey> getComparer() {
        // Reports a default comparer rather than null; in that case the map itself uses the keys'
        // own equals and hashCode.
        return this.comparer == null ? EqualityComparer.<TKey>getDefault() : this.comparer;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    public int getCount() {
        return this.map.size();
    }

    @Override
    public TValue get_Item(TKey key) {
        KeyValuePair<TKey, TValue> pair = this.map.get(wrap(key));
        if (pair == null) {
            // A missing key throws here, unlike get, which returns null.
            throw new KeyNotFoundException();
        }
        return pair.getValue();
    }

    @Override
    public void set_Item(TKey key, TValue value) {
        // put replaces any entry for an equal key, keeping its place in the order while the new
        // pair holds the new key object. The version rises even on a replace.
        this.map.put(wrap(key), new KeyValuePair<TKey, TValue>(key, value));
        this.version++;
    }

    @Override
    public void addItem(TKey key, TValue value) {
        Object k = wrap(key);
        // Duplicates are found through the same wrapped key, so with a comparer that ignores case,
        // adding "A" after "a" fails.
        if (this.map.containsKey(k)) {
            throw new IllegalArgumentException("An item with the same key has already been added.");
        }
        this.map.put(k, new KeyValuePair<TKey, TValue>(key, value));
        this.version++;
    }

    @Override
    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    public void add(TKey key, TValue value) {
        addItem(key, value);
    }

    @Override
    public boolean containsKey(TKey key) {
        return this.map.containsKey(wrap(key));
    }

    public boolean containsValue(TValue value) {
        for (KeyValuePair<TKey, TValue> pair : this.map.values()) {
            if (java.util.Objects.equals(pair.getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    public boolean contains(Object key) {
        // Returns false for a null key instead of letting wrap throw.
        return key != null && this.map.containsKey(wrap(key));
    }

    @Override
    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        KeyValuePair<TKey, TValue> pair = this.map.get(wrap(item.getKey()));
        // The key is found through the comparer, but the value must match by Objects.equals.
        return pair != null && java.util.Objects.equals(pair.getValue(), item.getValue());
    }

    @Override
    public boolean removeItemByKey(TKey key) {
        boolean removed = this.map.remove(wrap(key)) != null;
        if (removed) {
            this.version++;
        }
        return removed;
    }

    public boolean remove(TKey key) {
        return removeItemByKey(key);
    }

    @Override
    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        // Removes only when both key and value match, so a pair whose value differs leaves the
        // entry in place.
        if (!containsItem(item)) {
            return false;
        }
        return removeItemByKey(item.getKey());
    }

    @Override
    public boolean tryGetValue(TKey key, Object[] value) {
        KeyValuePair<TKey, TValue> pair = this.map.get(wrap(key));
        // Out parameter: the caller passes an array with at least one slot, which receives the
        // value or null.
        value[0] = pair == null ? null : pair.getValue();
        return pair != null;
    }

    public TValue get(TKey key) {
        KeyValuePair<TKey, TValue> pair = this.map.get(wrap(key));
        // Returns null both for a missing key and for a key stored with a null value; containsKey
        // tells the two apart.
        return pair == null ? null : pair.getValue();
    }

    @Override
    public void clear() {
        this.map.clear();
        // The version rises even when the map was already empty, so open enumerators still fail.
        this.version++;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        for (KeyValuePair<TKey, TValue> pair : this.map.values()) {
            // The array must have room for every pair from arrayIndex on; the pairs are stored by
            // reference.
            array[arrayIndex++] = pair;
        }
    }

    @Override
    public void copyTo(ArrayUtil array, int index) {
        for (KeyValuePair<TKey, TValue> pair : this.map.values()) {
            array.setValue(pair, index++);
        }
    }

    @Override
    public KeyCollection<TKey> getKeys() {
        // A snapshot: later changes to the dictionary are not reflected in the returned
        // collection.
        java.util.List<TKey> keys = new java.util.ArrayList<TKey>(this.map.size());
        for (KeyValuePair<TKey, TValue> pair : this.map.values()) {
            keys.add(pair.getKey());
        }
        return new KeyCollection<TKey>(keys);
    }

    @Override
    public KeyCollection<TValue> getValues() {
        java.util.List<TValue> values = new java.util.ArrayList<TValue>(this.map.size());
        for (KeyValuePair<TKey, TValue> pair : this.map.values()) {
            values.add(pair.getValue());
        }
        return new KeyCollection<TValue>(values);
    }

    @Override
    public Enumerator iterator() {
        return new Enumerator();
    }

    /**
     * Walks the pairs in the order they were added; fails if the dictionary changes meanwhile.
     */
    public class Enumerator implements IGenericEnumerator<KeyValuePair<TKey, TValue>> {
        /**
         * Iterator and version are captured when the enumerator is created, so a change made after
         * creation, even before the first next, makes it fail.
         */
        private Iterator<KeyValuePair<TKey, TValue>> inner = Dictionary.this.map.values().iterator();
        private int expected = Dictionary.this.version;
        private KeyValuePair<TKey, TValue> current;

        @Override
        public boolean hasNext() {
            check();
            return this.inner.hasNext();
        }

        @Override
        public KeyValuePair<TKey, TValue> next() {
            check();
            this.current = this.inner.next();
            return this.current;
        }

        public KeyValuePair<TKey, TValue> getCurrent() {
            // Null before the first next and after reset.
            return this.current;
        }

        @Override
        public void remove() {
            check();
            this.inner.remove();
            // Removing through the enumerator raises the shared version and then adopts it, so
            // this enumerator carries on while any other open one fails.
            Dictionary.this.version++;
            this.expected = Dictionary.this.version;
        }

        @Override
        public void reset() {
            // Restarts with a new iterator and accepts the current version, so changes made before
            // reset no longer cause a failure.
            this.inner = Dictionary.this.map.values().iterator();
            this.expected = Dictionary.this.version;
            this.current = null;
        }

        @Override
        public void dispose() {
        }

        private void check() {
            if (this.expected != Dictionary.this.version) {
                throw new IllegalStateException("Collection was modified; enumeration operation may not execute.");
            }
        }
    }

    /**
     * A snapshot of the keys or the values of a dictionary.
     */
    public static class KeyCollection<T> implements IGenericCollection<T>, ICollection<T> {
        private final java.util.List<T> items;

        public KeyCollection(java.util.List<T> items) {
            // Stores the list without copying; getKeys and getValues pass lists they have just
            // built.
            this.items = items;
        }

        @Override
        public int size() {
            return this.items.size();
        }

        public int getCount() {
            return this.items.size();
        }

        @Override
        public boolean isReadOnly() {
            return true;
        }

        @Override
        public void addItem(T item) {
            // Read-only: each method that would change the collection throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean removeItem(T item) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean containsItem(T item) {
            // Uses the items' own equals, not the dictionary's comparer.
            return this.items.contains(item);
        }

        @Override
        public void copyToTArray(T[] array, int arrayIndex) {
            for (T item : this.items) {
                array[arrayIndex++] = item;
            }
        }

        @Override
        public void copyTo(ArrayUtil array, int index) {
            for (T item : this.items) {
                array.setValue(item, index++);
            }
        }

        @Override
        public boolean isSynchronized() {
            return false;
        }

        @Override
        public Object getSyncRoot() {
            return this;
        }

        public T[] toArray(T[] array) {
            return this.items.toArray(array);
        }

        public java.util.List<T> toList() {
            return new java.util.ArrayList<T>(this.items);
        }

        @Override
        public IGenericEnumerator<T> iterator() {
            return new ListEnumerator<T>(this.items);
        }
    }

    /**
     * An enumerator over a java list.
     */
    public static class ListEnumerator<T> implements IGenericEnumerator<T> {
        private final java.util.List<T> items;
        private int index = -1;

        public ListEnumerator(java.util.List<T> items) {
            this.items = items;
        }

        @Override
        public boolean hasNext() {
            // No change check: the list is read at each step, so its current size is what counts.
            return this.index + 1 < this.items.size();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // Index starts at -1, so the first next returns item 0.
            return this.items.get(++this.index);
        }

        @Override
        public void reset() {
            this.index = -1;
        }

        @Override
        public void dispose() {
        }
    }

    /**
     * Map key that takes its equality and hash from the dictionary's comparer, so keys the
     * comparer calls equal land on one entry; the comparer's hash must agree with its equality for
     * lookups to work.
     */
    private static final class ComparedKey<K> {
        private final K key;
        private final IGenericEqualityComparer<K> comparer;

        ComparedKey(K key, IGenericEqualityComparer<K> comparer) {
            this.key = key;
            this.comparer = comparer;
        }

        @Override
        public boolean equals(Object obj) {
            // Both wrappers come from the same dictionary, so this wrapper's comparer also stands
            // for the other's.
            return obj instanceof ComparedKey && this.comparer.equals(this.key, ((ComparedKey<K>) obj).key);
        }

        @Override
        public int hashCode() {
            return this.comparer.hashCode(this.key);
        }
    }
}
