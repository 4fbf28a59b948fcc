package com.aspose.email.system.collections.generic;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.KeyNotFoundException;

import java.util.Collections;
import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Key/value pairs kept sorted by key, by a comparator or by the keys' natural order, and
 * reachable by key and by index.
 *
 * @param <TKey>   the key type
 * @param <TValue> the value type
 */
public class SortedList<TKey, TValue> implements IGenericDictionary<TKey, TValue> {
    private final List<TKey> keys = new List<TKey>();
    private final List<TValue> values = new List<TValue>();
    private final Comparator<? super TKey> comparer;
    private int version;

    public SortedList() {
        this((Comparator<? super TKey>) null);
    }

    public SortedList(int capacity) {
        this((Comparator<? super TKey>) null);
    }

    @SuppressWarnings("unchecked")
    public SortedList(Comparator<? super TKey> comparer) {
        this.comparer = comparer != null ? comparer : (Comparator<? super TKey>) Comparator.naturalOrder();
    }

    public SortedList(IGenericDictionary<TKey, TValue> dictionary) {
        this((Comparator<? super TKey>) null);
        if (dictionary == null) {
            throw new ArgumentNullException("dictionary");
        }
        for (KeyValuePair<TKey, TValue> pair : dictionary) {
            addItem(pair.getKey(), pair.getValue());
        }
    }

    private int search(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        try {
            return Collections.binarySearch(keys, key, comparer);
        } catch (ClassCastException e) {
            throw new InvalidOperationException("Failed to compare two elements in the array.", e);
        }
    }

    public Comparator<? super TKey> getComparer() {
        return comparer;
    }

    @Override
    public int size() {
        return keys.size();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public TValue get_Item(TKey key) {
        int index = search(key);
        if (index < 0) {
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        }
        return values.get(index);
    }

    @Override
    public void set_Item(TKey key, TValue value) {
        int index = search(key);
        if (index >= 0) {
            values.set(index, value);
        } else {
            keys.add(~index, key);
            values.add(~index, value);
        }
        version++;
    }

    @Override
    public void addItem(TKey key, TValue value) {
        int index = search(key);
        if (index >= 0) {
            throw new ArgumentException("An entry with the same key already exists.");
        }
        keys.add(~index, key);
        values.add(~index, value);
        version++;
    }

    @Override
    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    @Override
    public boolean containsKey(TKey key) {
        return search(key) >= 0;
    }

    public boolean containsValue(TValue value) {
        return values.contains(value);
    }

    @Override
    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        int index = search(item.getKey());
        return index >= 0 && Objects.equals(values.get(index), item.getValue());
    }

    @Override
    public boolean tryGetValue(TKey key, TValue[] value) {
        int index = search(key);
        value[0] = index >= 0 ? values.get(index) : null;
        return index >= 0;
    }

    public int indexOfKey(TKey key) {
        int index = search(key);
        return index >= 0 ? index : -1;
    }

    public int indexOfValue(TValue value) {
        return values.indexOf(value);
    }

    public TKey getKey(int index) {
        checkIndex(index);
        return keys.get(index);
    }

    public TValue getByIndex(int index) {
        checkIndex(index);
        return values.get(index);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= keys.size()) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    public void removeAt(int index) {
        checkIndex(index);
        keys.remove(index);
        values.remove(index);
        version++;
    }

    @Override
    public boolean removeItemByKey(TKey key) {
        int index = search(key);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    @Override
    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        return containsItem(item) && removeItemByKey(item.getKey());
    }

    @Override
    public void clear() {
        keys.clear();
        values.clear();
        version++;
    }

    @Override
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (arrayIndex < 0 || array.length - arrayIndex < size()) {
            throw new ArgumentException("Destination array was not long enough.");
        }
        for (int i = 0; i < keys.size(); i++) {
            array[arrayIndex + i] = new KeyValuePair<TKey, TValue>(keys.get(i), values.get(i));
        }
    }

    /**
     * Gets the keys in sorted order, as a snapshot.
     */
    @Override
    public IGenericList<TKey> getKeys() {
        return new List<TKey>(keys);
    }

    /**
     * Gets the values in the order of their keys, as a snapshot.
     */
    @Override
    public IGenericList<TValue> getValues() {
        return new List<TValue>(values);
    }

    @Override
    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        return new IGenericEnumerator<KeyValuePair<TKey, TValue>>() {
            private int index = -1;
            private final int expectedVersion = version;

            private void check() {
                if (expectedVersion != version) {
                    throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
                }
            }

            @Override
            public boolean hasNext() {
                check();
                return index + 1 < keys.size();
            }

            @Override
            public KeyValuePair<TKey, TValue> next() {
                check();
                if (index + 1 >= keys.size()) {
                    throw new NoSuchElementException();
                }
                index++;
                return new KeyValuePair<TKey, TValue>(keys.get(index), values.get(index));
            }

            @Override
            public void reset() {
                check();
                index = -1;
            }

            @Override
            public void dispose() {
            }
        };
    }
}
