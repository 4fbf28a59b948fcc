/*
 * Keeps keys and values in two parallel java.util lists sorted by key; index i in each belongs to
 * the same entry. Every key lookup goes through search, a binary search that gives either the
 * key's index or the bitwise complement of its insertion point. The adding methods insert at that
 * point, so the order holds without re-sorting. Each change advances version, which the enumerator
 * from iterator checks on each step. The index-based methods read or change the lists directly.
 */
package com.spire.ms.System.Collections;

import com.spire.pdf.packages.ArrayUtil;

import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * Keys and values kept sorted by key, reached by key or by index. Keys are ordered by the given
 * comparer, or by their natural order.
 */
public class SortedList implements IDictionary, Cloneable {
    /**
     * Sorted ascending by compare, with no duplicates. values holds the matching value at the same
     * index, so the two lists must always change together.
     */
    private java.util.ArrayList<Object> keys = new java.util.ArrayList<Object>();
    private java.util.ArrayList<Object> values = new java.util.ArrayList<Object>();
    /**
     * Null means the keys must implement Comparable.
     */
    private final Comparator comparer;
    private int version;

    public SortedList() {
        this((Comparator) null);
    }

    public SortedList(Comparator comparer) {
        this.comparer = comparer;
    }

    public SortedList(int capacity) {
        this((Comparator) null);
        // Only reserves space; the size stays 0.
        this.keys.ensureCapacity(capacity);
        this.values.ensureCapacity(capacity);
    }

    public SortedList(IDictionary source) {
        this((Comparator) null);
        // Entries are added one by one through addItem with natural ordering, so the source's keys
        // must be Comparable and distinct under compareTo.
        for (IDictionaryEnumerator e = source.iterator(); e.hasNext(); ) {
            e.next();
            addItem(e.getKey(), e.getValue());
        }
    }

    private int compare(Object x, Object y) {
        if (this.comparer != null) {
            return this.comparer.compare(x, y);
        }
        // Without a comparer, a key that is not Comparable throws ClassCastException here.
        return ((Comparable) x).compareTo(y);
    }

    /** The index of the key, or the complement of where it would go. */
    private int search(Object key) {
        // Rejects null for every key-based method, including get_Item and containsKey.
        if (key == null) {
            throw new NullPointerException("key");
        }
        int lo = 0;
        int hi = this.keys.size() - 1;
        while (lo <= hi) {
            // The unsigned shift halves the sum without turning negative if lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            int c = compare(this.keys.get(mid), key);
            if (c == 0) {
                return mid;
            }
            if (c < 0) {
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        // Example with keys 10, 20, 30 and key 25: mid 1 gives 20 < 25, so lo = 2; mid 2 gives 30
        // > 25, so hi = 1. The loop ends and ~2 = -3 is returned, and callers recover 2 with
        // ~index.
        return ~lo;
    }

    @Override
    public void addItem(Object key, Object value) {
        int index = search(key);
        if (index >= 0) {
            throw new IllegalArgumentException("Item has already been added. Key: " + key);
        }
        // ~index turns the negative search result back into the insertion point, and both lists
        // insert at that same position.
        this.keys.add(~index, key);
        this.values.add(~index, value);
        this.version++;
    }

    public void add(Object key, Object value) {
        addItem(key, value);
    }

    @Override
    public Object get_Item(Object key) {
        int index = search(key);
        return index >= 0 ? this.values.get(index) : null;
    }

    @Override
    public void set_Item(Object key, Object value) {
        int index = search(key);
        // An existing key has its value replaced; a missing key is inserted at its sorted place,
        // so set_Item never throws for duplicates.
        if (index >= 0) {
            this.values.set(index, value);
        } else {
            this.keys.add(~index, key);
            this.values.add(~index, value);
        }
        this.version++;
    }

    public boolean tryGetValue(Object key, Object[] value) {
        int index = search(key);
        // value needs at least one slot. value[0] gets the found value or null, and the return
        // tells a missing key from a stored null.
        value[0] = index >= 0 ? this.values.get(index) : null;
        return index >= 0;
    }

    public boolean containsKey(Object key) {
        return search(key) >= 0;
    }

    @Override
    public boolean contains(Object key) {
        return containsKey(key);
    }

    public boolean containsValue(Object value) {
        return this.values.contains(value);
    }

    public int indexOfKey(Object key) {
        int index = search(key);
        // Any negative insertion result becomes -1.
        return index >= 0 ? index : -1;
    }

    public int indexOfValue(Object value) {
        // Linear scan using equals, unlike the key lookups.
        return this.values.indexOf(value);
    }

    public Object getByIndex(int index) {
        return this.values.get(index);
    }

    public Object getKey(int index) {
        return this.keys.get(index);
    }

    public void setByIndex(int index, Object value) {
        // No ordering check is needed, because only the value changes.
        this.values.set(index, value);
        this.version++;
    }

    public void removeAt(int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException from the key list before the
        // value list is touched, so the two stay aligned.
        this.keys.remove(index);
        this.values.remove(index);
        this.version++;
    }

    @Override
    public void removeItem(Object key) {
        // A missing key is ignored; removeItemByKey does the same but reports whether anything was
        // removed.
        int index = search(key);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public boolean removeItemByKey(Object key) {
        int index = search(key);
        if (index >= 0) {
            removeAt(index);
        }
        return index >= 0;
    }

    @Override
    public void clear() {
        this.keys.clear();
        this.values.clear();
        this.version++;
    }

    @Override
    public int size() {
        return this.keys.size();
    }

    public int getCount() {
        return this.keys.size();
    }

    /** The keys in order; changes to the list do not go through. */
    public IList getKeyList() {
        return ArrayList.readOnly(new ArrayList<Object>(this.keys));
    }

    public IList getValueList() {
        return ArrayList.readOnly(new ArrayList<Object>(this.values));
    }

    @Override
    public ICollection getKeys() {
        return getKeyList();
    }

    @Override
    public ICollection getValues() {
        return getValueList();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isFixedSize() {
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
    public void copyTo(ArrayUtil array, int index) {
        for (int i = 0; i < this.keys.size(); i++) {
            // Writes entries in key order into slots index, index + 1 and onward.
            array.setValue(new DictionaryEntry(this.keys.get(i), this.values.get(i)), index + i);
        }
    }

    /** A shallow copy with the same comparer. */
    @Override
    public Object clone() {
        // The comparer is shared and the lists are copied, so adding to the copy leaves this list
        // alone; the copy's version starts at 0.
        SortedList copy = new SortedList(this.comparer);
        copy.keys = new java.util.ArrayList<Object>(this.keys);
        copy.values = new java.util.ArrayList<Object>(this.values);
        return copy;
    }

    public Object deepClone() {
        return clone();
    }

    @Override
    public IDictionaryEnumerator iterator() {
        return new IDictionaryEnumerator() {
            private int index = -1;
            // Captured once and not refreshed by reset, so after any change this enumerator keeps
            // failing.
            private final int expected = SortedList.this.version;

            @Override
            public boolean hasNext() {
                if (this.expected != SortedList.this.version) {
                    throw new IllegalStateException("Collection was modified; enumeration operation may not execute.");
                }
                // index starts at -1, so with 3 keys hasNext is true at index -1, 0 and 1.
                return this.index + 1 < SortedList.this.keys.size();
            }

            @Override
            public Object next() {
                // Going through hasNext also applies the version check.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.index++;
                return getEntry();
            }

            @Override
            public void reset() {
                this.index = -1;
            }

            @Override
            public Object getKey() {
                // Before the first next, or after reset, index -1 makes get throw
                // IndexOutOfBoundsException.
                return SortedList.this.keys.get(this.index);
            }

            @Override
            public Object getValue() {
                return SortedList.this.values.get(this.index);
            }

            @Override
            public DictionaryEntry getEntry() {
                return new DictionaryEntry(getKey(), getValue());
            }
        };
    }
}
