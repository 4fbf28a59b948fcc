/*
 * Stores pairs in a LinkedHashMap, so iteration follows insertion order. Each map key is either
 * the caller's key or a ComparedKey wrapper that routes equals and hashCode to the given comparer.
 * Each map value is a KeyValuePair holding the key as first stored. Every successful mutation
 * increments a version counter. Each Enumerator records that counter and throws once it differs,
 * except after its own remove. The key and value views iterate through the same Enumerator class,
 * selecting what each step returns by kind.
 */
package com.aspose.email.system.collections.generic;

import com.aspose.email.internal.collections.EqualityComparer;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.KeyNotFoundException;
import com.aspose.email.system.exceptions.NotSupportedException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A collection of values by unique, non-null keys. Pairs are enumerated in the order they were
 * added. Keys are compared with an {@link IGenericEqualityComparer} when one is given, else with
 * equals and hashCode.
 *
 * @param <TKey>   the key type
 * @param <TValue> the value type
 */
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue> {
    /**
     * When null, keys go into the map unwrapped and are compared by their own equals and hashCode.
     */
    private final IGenericEqualityComparer<TKey> comparer;
    /**
     * The pair keeps the original key object, because the map key may be a ComparedKey wrapper.
     */
    private final LinkedHashMap<Object, KeyValuePair<TKey, TValue>> map;
    /**
     * Incremented by every successful add, set, remove and clear, so open enumerators can detect
     * change.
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

    /**
     * Makes a dictionary whose keys are compared with a library equality comparer.
     *
     * @param comparer the comparer, or null for equals and hashCode
     */
    public Dictionary(final EqualityComparer<TKey> comparer) {
        // Adapts the library comparer's equalsT and hashCodeT. A null comparer stays null, so wrap
        // stores raw keys.
        this(0, comparer == null ? null : new IGenericEqualityComparer<TKey>() {
            @Override
            public boolean equals(TKey x, TKey y) {
                return comparer.equalsT(x, y);
            }

            @Override
            public int hashCode(TKey obj) {
                return comparer.hashCodeT(obj);
            }
        });
    }

    public Dictionary(int capacity, IGenericEqualityComparer<TKey> comparer) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        this.comparer = comparer;
        // Sizes the table so the requested count fits under HashMap's default 0.75 load factor
        // without rehashing, with a floor of 16. For example, capacity 30 gives 30*4/3+1 = 41, and
        // capacity 0 gives 16.
        this.map = new LinkedHashMap<Object, KeyValuePair<TKey, TValue>>(Math.max(16, capacity * 4 / 3 + 1));
    }

    public Dictionary(IGenericDictionary<TKey, TValue> dictionary) {
        this(dictionary, null);
    }

    public Dictionary(IGenericDictionary<TKey, TValue> dictionary, IGenericEqualityComparer<TKey> comparer) {
        // The delegating call must come first, so size is read only for a non-null source. The
        // null check follows and then throws ArgumentNullException.
        this(dictionary == null ? 0 : dictionary.size(), comparer);
        if (dictionary == null) {
            throw new ArgumentNullException("dictionary");
        }
        for (KeyValuePair<TKey, TValue> pair : dictionary) {
            // Going through addItem means two source keys that the new comparer deems equal raise
            // ArgumentException.
            addItem(pair.getKey(), pair.getValue());
        }
    }

    /** A key compared with the dictionary's comparer. */
    private final class ComparedKey {
        final TKey key;

        ComparedKey(TKey key) {
            this.key = key;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object obj) {
            // Only another ComparedKey can be equal, and the comparer decides between the two
            // wrapped keys.
            return obj instanceof Dictionary.ComparedKey && comparer.equals(key, ((ComparedKey) obj).key);
        }

        @Override
        public int hashCode() {
            return comparer.hashCode(key);
        }
    }

    private Object wrap(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        // Every lookup and update passes through here, so null keys are rejected by all keyed
        // members.
        return comparer == null ? key : new ComparedKey(key);
    }

    public IGenericEqualityComparer<TKey> getComparer() {
        return comparer;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    /**
     * Gets the value of a key.
     *
     * @param key the key
     * @return the value
     * @throws KeyNotFoundException when the key is missing
     */
    @Override
    public TValue get_Item(TKey key) {
        KeyValuePair<TKey, TValue> pair = map.get(wrap(key));
        if (pair == null) {
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        }
        return pair.getValue();
    }

    /**
     * Sets the value of a key, adding the key when missing.
     */
    @Override
    public void set_Item(TKey key, TValue value) {
        Object k = wrap(key);
        KeyValuePair<TKey, TValue> old = map.get(k);
        // An existing entry keeps its first key object and only the value changes. The version
        // still increments on a replace, so open enumerators fail afterwards.
        map.put(k, new KeyValuePair<TKey, TValue>(old == null ? key : old.getKey(), value));
        version++;
    }

    /**
     * Adds a key and its value.
     *
     * @throws ArgumentException when the key is already present
     */
    @Override
    public void addItem(TKey key, TValue value) {
        Object k = wrap(key);
        // Adding unlike set_Item refuses an existing key, and the map is left unchanged when it
        // throws.
        if (map.containsKey(k)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        map.put(k, new KeyValuePair<TKey, TValue>(key, value));
        version++;
    }

    @Override
    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    @Override
    public boolean containsKey(TKey key) {
        return map.containsKey(wrap(key));
    }

    public boolean containsValue(TValue value) {
        for (KeyValuePair<TKey, TValue> pair : map.values()) {
            if (Objects.equals(pair.getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        KeyValuePair<TKey, TValue> pair = map.get(wrap(item.getKey()));
        // The key is matched through the comparer, the value with Objects.equals, so null values
        // match null.
        return pair != null && Objects.equals(pair.getValue(), item.getValue());
    }

    @Override
    public boolean tryGetValue(TKey key, Object[] value) {
        KeyValuePair<TKey, TValue> pair = map.get(wrap(key));
        // The result goes out through value[0], so the caller must pass an array of length at
        // least one. A missing key stores null and returns false.
        value[0] = pair == null ? null : pair.getValue();
        return pair != null;
    }

    @Override
    public boolean removeItemByKey(TKey key) {
        // The version changes only when something was actually removed, so a miss leaves
        // enumerators valid.
        boolean removed = map.remove(wrap(key)) != null;
        if (removed) {
            version++;
        }
        return removed;
    }

    @Override
    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        // The pair is removed only when both the key and the stored value match.
        if (containsItem(item)) {
            return removeItemByKey(item.getKey());
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
        version++;
    }

    @Override
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        // Requires room for every pair from arrayIndex on. For example, length 5, index 2 and size
        // 4 leaves 3 slots, which is fewer than 4, so it throws.
        if (arrayIndex < 0 || array.length - arrayIndex < size()) {
            throw new ArgumentException("Destination array was not long enough.");
        }
        for (KeyValuePair<TKey, TValue> pair : map.values()) {
            array[arrayIndex++] = pair;
        }
    }

    /**
     * Gets the keys, in enumeration order, as a read-only live view.
     */
    @Override
    public View<TKey> getKeys() {
        // The view holds no copy and reads the map on each call, so it reflects later changes.
        return new View<TKey>(true);
    }

    /**
     * Gets the values, in enumeration order, as a read-only live view.
     */
    @Override
    public View<TValue> getValues() {
        return new View<TValue>(false);
    }

    @Override
    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        return new Enumerator<KeyValuePair<TKey, TValue>>(0);
    }

    /**
     * Iterates over the pairs (kind 0), the keys (1) or the values (2). A change of the
     * dictionary ends the iteration with an error.
     */
    private final class Enumerator<E> implements IGenericEnumerator<E> {
        private final int kind;
        private Iterator<KeyValuePair<TKey, TValue>> inner;
        private int expectedVersion;
        private KeyValuePair<TKey, TValue> current;

        Enumerator(int kind) {
            this.kind = kind;
            // Starts from a fresh iterator positioned before the first pair, with the current
            // version recorded.
            reset();
        }

        private void check() {
            // Any add, set, remove or clear since construction, reset or this enumerator's own
            // remove ends the iteration here.
            if (expectedVersion != version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
        }

        @Override
        public boolean hasNext() {
            check();
            return inner.hasNext();
        }

        @Override
        @SuppressWarnings("unchecked")
        public E next() {
            check();
            if (!inner.hasNext()) {
                throw new NoSuchElementException();
            }
            current = inner.next();
            // Kind 0 yields the whole pair, kind 1 its key and kind 2 its value. The last pair
            // stays in current.
            return (E) (kind == 0 ? current : kind == 1 ? current.getKey() : current.getValue());
        }

        @Override
        public void remove() {
            check();
            // Removes the last returned pair from the map. The version is bumped so other
            // enumerators fail, but this one adopts the new version and continues.
            inner.remove();
            version++;
            expectedVersion = version;
        }

        @Override
        public void reset() {
            // Reset also adopts the current version, so an enumerator invalidated by a change can
            // be reused afterwards.
            inner = map.values().iterator();
            expectedVersion = version;
        }

        @Override
        public void dispose() {
        }
    }

    /** The keys or the values of the dictionary, a read-only live view. */
    public final class View<E> implements IGenericCollection<E> {
        private final boolean keys;

        View(boolean keys) {
            this.keys = keys;
        }

        @Override
        public int size() {
            return map.size();
        }

        @Override
        public boolean isReadOnly() {
            return true;
        }

        @Override
        public void addItem(E item) {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        @Override
        public boolean removeItem(E item) {
            throw new NotSupportedException("Mutating a key collection derived from a dictionary is not allowed.");
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean containsItem(E item) {
            // Key lookups use the comparer and a hash probe, while value lookups scan every pair.
            return keys ? containsKey((TKey) item) : containsValue((TValue) item);
        }

        @Override
        public void copyToTArray(E[] array, int arrayIndex) {
            if (array == null) {
                throw new ArgumentNullException("array");
            }
            if (arrayIndex < 0 || array.length - arrayIndex < size()) {
                throw new ArgumentException("Destination array was not long enough.");
            }
            // Uses this view's Enumerator, which throws if the dictionary changes during the copy.
            for (E item : this) {
                array[arrayIndex++] = item;
            }
        }

        /**
         * Copies the keys or values into an array, starting at an index of the array.
         *
         * @param array the destination
         * @param index the index in the destination at which copying begins
         */
        public void copyTo(Array array, int index) {
            if (array == null) {
                throw new ArgumentNullException("array");
            }
            if (index < 0 || array.getLength() - index < size()) {
                throw new ArgumentException("Destination array was not long enough.");
            }
            // Same bounds rule as copyToTArray, checked against the Array length before any slot
            // is written.
            for (E item : this) {
                array.set_Item(index++, item);
            }
        }

        @Override
        public IGenericEnumerator<E> iterator() {
            // Key views enumerate with kind 1 and value views with kind 2, both over the same map
            // values.
            return new Enumerator<E>(keys ? 1 : 2);
        }
    }
}
