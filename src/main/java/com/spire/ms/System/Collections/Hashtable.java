/*
 * Stores each entry in a LinkedHashMap keyed by a KeyBox, which wraps the caller's key and caches
 * its hash from hashOf, so this table's hashing and comparing settings decide which keys match.
 * Each value sits in a Node beside the unwrapped key, and getKeys, the enumerators and entrySet
 * hand that key back. addItem, put, a remove that finds its key, clear and iterator removals all
 * advance version. Enumerator compares version on each step to fail fast. The same map serves both
 * the IDictionary calls (get_Item, addItem, removeItem) and the Map calls. SyncHashtable wraps one
 * table and locks it around each call it overrides.
 */
package com.spire.ms.System.Collections;

import com.spire.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.spire.pdf.packages.ArrayUtil;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A hash table of keys to values. Keys are hashed with {@link #hashOf(Object)} and compared with
 * {@link #keyEquals(Object, Object)}, which use the given hash code provider and comparer, or the
 * keys' own {@code hashCode} and {@code equals}. It is also a {@link Map}; entries keep the order
 * in which they were added.
 */
public class Hashtable<K, V> extends AbstractMap<K, V> implements IDictionary, Cloneable {
    /**
     * Insertion-ordered map from KeyBox to Node, so walks give entries in the order they were
     * first added. Replacing a value through put changes the Node in place, so the entry keeps its
     * position.
     */
    private LinkedHashMap<Object, Node<K, V>> table;
    /**
     * Consulted by hashOf only when no equalityComparer is set.
     */
    private IHashCodeProvider hashProvider;
    /**
     * Consulted by keyEquals only when no equalityComparer is set; keys count as equal when
     * compare returns 0.
     */
    private Comparator keyComparer;
    /**
     * Takes priority over both hashProvider and keyComparer, for hashing and for equality.
     */
    private IGenericEqualityComparer equalityComparer;
    /**
     * Change counter that Enumerator snapshots to detect changes made during a walk.
     */
    private int version;

    public Hashtable() {
        this(0);
    }

    public Hashtable(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity");
        }
        // A requested capacity below 4, including the default 0, is raised to 4. A negative one
        // was rejected just above.
        this.table = new LinkedHashMap<Object, Node<K, V>>(Math.max(capacity, 4));
    }

    public Hashtable(IHashCodeProvider hashProvider, Comparator comparer) {
        this(0);
        // A null provider or comparer falls back to the key's own hashCode or equals.
        this.hashProvider = hashProvider;
        this.keyComparer = comparer;
    }

    public Hashtable(int capacity, IHashCodeProvider hashProvider, Comparator comparer) {
        this(capacity);
        this.hashProvider = hashProvider;
        this.keyComparer = comparer;
    }

    public Hashtable(IGenericEqualityComparer comparer) {
        this(0);
        this.equalityComparer = comparer;
    }

    public Hashtable(Map<? extends K, ? extends V> source) {
        // Entries go through addItem, so keys that are duplicates under the default hashing throw
        // IllegalArgumentException. The initial capacity is the source's size, but at least 4.
        this(source == null ? 0 : source.size());
        for (Map.Entry<? extends K, ? extends V> entry : source.entrySet()) {
            addItem(entry.getKey(), entry.getValue());
        }
    }

    /** A table whose every access is synchronized on the table itself. */
    public static Hashtable sync(Hashtable table) {
        if (table == null) {
            throw new NullPointerException("table");
        }
        // A table that already reports isSynchronized is returned as it is, so syncing a synced
        // table gives back the same wrapper.
        return table.isSynchronized() ? table : new SyncHashtable(table);
    }

    public static Hashtable synchronizedTable(Hashtable table) {
        return sync(table);
    }

    // ---- hashing --------------------------------------------------------------------------

    public int hashOf(Object key) {
        // Order matters: equalityComparer wins over hashProvider, which wins over the key's own
        // hashCode.
        if (this.equalityComparer != null) {
            return this.equalityComparer.hashCode(key);
        }
        if (this.hashProvider != null) {
            return this.hashProvider.hashCode(key);
        }
        return key.hashCode();
    }

    public boolean keyEquals(Object key, Object other) {
        // The same reference, including two nulls, is equal. After that a single null is never
        // equal, so the comparers never receive null.
        if (key == other) {
            return true;
        }
        if (key == null || other == null) {
            return false;
        }
        if (this.equalityComparer != null) {
            return this.equalityComparer.equals(key, other);
        }
        if (this.keyComparer != null) {
            // The comparer is used only to test equality here; its ordering plays no part.
            return this.keyComparer.compare(key, other) == 0;
        }
        return key.equals(other);
    }

    public IGenericEqualityComparer getComparer() {
        return this.equalityComparer;
    }

    private Object box(Object key) {
        // Every lookup goes through box, so a null key throws NullPointerException before it is
        // hashed. get, remove and containsKey test for null first and return null or false
        // instead.
        if (key == null) {
            throw new NullPointerException("key");
        }
        return new KeyBox(key);
    }

    /**
     * Map key wrapper: the hash is computed once from hashOf when the box is built and reused on
     * every lookup. equals defers to keyEquals on the wrapped keys, so the enclosing table's
     * comparers decide matches.
     */
    private final class KeyBox {
        private final Object key;
        private final int hash;

        KeyBox(Object key) {
            this.key = key;
            this.hash = hashOf(key);
        }

        @Override
        public int hashCode() {
            return this.hash;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Hashtable.KeyBox && keyEquals(((KeyBox) obj).key, this.key);
        }
    }

    /**
     * Holds the caller's unwrapped key and its value. entrySet returns these nodes themselves, so
     * setValue on such an entry writes straight into the table without advancing version.
     */
    private static final class Node<K, V> implements Map.Entry<K, V> {
        private final K key;
        private V value;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public V getValue() {
            return this.value;
        }

        @Override
        public V setValue(V value) {
            V old = this.value;
            this.value = value;
            return old;
        }
    }

    // ---- dictionary -----------------------------------------------------------------------

    public int getVersion() {
        return this.version;
    }

    @Override
    public int size() {
        return this.table.size();
    }

    public int getCount() {
        return size();
    }

    @Override
    public Object get_Item(Object key) {
        // Unlike get, a null key throws NullPointerException through box. A missing key and a key
        // stored with a null value both give null.
        Node<K, V> node = this.table.get(box(key));
        return node == null ? null : node.value;
    }

    @Override
    public void set_Item(Object key, Object value) {
        // Delegates to put, so an existing key's value is replaced, where addItem would throw.
        put((K) key, (V) value);
    }

    @Override
    public void addItem(Object key, Object value) {
        Object k = box(key);
        // The duplicate check runs before the insert, so a duplicate key throws and leaves the
        // stored value untouched. version advances only when the add succeeds.
        if (this.table.containsKey(k)) {
            throw new IllegalArgumentException("Item has already been added. Key: " + key);
        }
        this.table.put(k, new Node<K, V>((K) key, (V) value));
        this.version++;
    }

    @Override
    public V get(Object key) {
        if (key == null) {
            // Map contract: a null key yields null instead of reaching box.
            return null;
        }
        Node<K, V> node = this.table.get(box(key));
        return node == null ? null : node.value;
    }

    @Override
    public V put(K key, V value) {
        Object k = box(key);
        Node<K, V> node = this.table.get(k);
        // version advances even when only a value is replaced, so any put makes an open Enumerator
        // fail.
        this.version++;
        if (node != null) {
            // For an existing key the Node keeps its original key object and position, and the old
            // value is returned. A new key returns null, which looks the same as replacing a null
            // value.
            return node.setValue(value);
        }
        this.table.put(k, new Node<K, V>(key, value));
        return null;
    }

    @Override
    public V remove(Object key) {
        if (key == null) {
            return null;
        }
        Node<K, V> node = this.table.remove(box(key));
        // Removing an absent key changes nothing and leaves version as it is.
        if (node == null) {
            return null;
        }
        this.version++;
        return node.value;
    }

    @Override
    public void removeItem(Object key) {
        remove(key);
    }

    @Override
    public boolean contains(Object key) {
        return containsKey(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return key != null && this.table.containsKey(box(key));
    }

    @Override
    public boolean containsValue(Object value) {
        // Linear scan in insertion order, using the value's equals; a null value matches stored
        // nulls.
        for (Node<K, V> node : this.table.values()) {
            if (value == null ? node.value == null : value.equals(node.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        this.table.clear();
        // version advances even if the table was already empty.
        this.version++;
    }

    @Override
    public boolean isEmpty() {
        return this.table.isEmpty();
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
    public ICollection getKeys() {
        // Collects the unwrapped keys in insertion order into a local java.util list, then wraps
        // them in this package's ArrayList.
        java.util.List<Object> keys = new java.util.ArrayList<Object>(size());
        for (Node<K, V> node : this.table.values()) {
            keys.add(node.key);
        }
        return new ArrayList<Object>(keys);
    }

    @Override
    public ICollection getValues() {
        java.util.List<Object> values = new java.util.ArrayList<Object>(size());
        for (Node<K, V> node : this.table.values()) {
            values.add(node.value);
        }
        return new ArrayList<Object>(values);
    }

    @Override
    public void copyTo(ArrayUtil array, int index) {
        if (array == null) {
            throw new NullPointerException("array");
        }
        // There must be room for every entry from index onward. With length 5 and index 2 there
        // are 3 slots, so 3 entries fit and 4 throw IndexOutOfBoundsException.
        if (index < 0 || array.getLength() - index < size()) {
            throw new IndexOutOfBoundsException("index");
        }
        for (Node<K, V> node : this.table.values()) {
            // Each slot gets a new DictionaryEntry, filled in insertion order.
            array.setValue(new DictionaryEntry(node.key, node.value), index++);
        }
    }

    @Override
    public IDictionaryEnumerator iterator() {
        // Each call gives a fresh Enumerator positioned before the first entry.
        return new Enumerator();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Live view of the table: size reads the map on each call, and a removal through its
        // iterator counts as a change.
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                final Iterator<Node<K, V>> inner = Hashtable.this.table.values().iterator();
                return new Iterator<Map.Entry<K, V>>() {
                    @Override
                    public boolean hasNext() {
                        return inner.hasNext();
                    }

                    @Override
                    public Map.Entry<K, V> next() {
                        return inner.next();
                    }

                    @Override
                    public void remove() {
                        inner.remove();
                        // Bumps the table's version so an open Enumerator notices the removal.
                        Hashtable.this.version++;
                    }
                };
            }

            @Override
            public int size() {
                return Hashtable.this.table.size();
            }
        };
    }

    /** A shallow copy: same keys and values, same hashing. */
    @Override
    public Hashtable<K, V> clone() {
        Hashtable<K, V> copy;
        try {
            // super.clone copies every field, including the comparers and version, but the copy
            // would share the map, so a new map is built next.
            copy = (Hashtable<K, V>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        // A fresh map and fresh Nodes mean that a put or remove on the copy, or setValue on its
        // entries, leaves the original alone. The key and value objects themselves are shared.
        copy.table = new LinkedHashMap<Object, Node<K, V>>(Math.max(size(), 4));
        for (Node<K, V> node : this.table.values()) {
            // Boxing through the copy hashes with the copy's settings, which equal the original's.
            copy.table.put(copy.box(node.key), new Node<K, V>(node.key, node.value));
        }
        return copy;
    }

    public Object deepClone() {
        return clone();
    }

    /**
     * Walks the entries as {@link DictionaryEntry} values; fails if the table changes meanwhile.
     */
    private final class Enumerator implements IDictionaryEnumerator {
        private Iterator<Node<K, V>> inner;
        private Node<K, V> current;
        /**
         * The version seen at construction, at reset or at this enumerator's own remove. check
         * throws when the table's version differs from it.
         */
        private int expected;

        Enumerator() {
            reset();
        }

        @Override
        public boolean hasNext() {
            // hasNext checks too, so even asking whether more entries remain fails after a change.
            check();
            return this.inner.hasNext();
        }

        @Override
        public Object next() {
            check();
            // Past the end, the LinkedHashMap iterator throws NoSuchElementException.
            this.current = this.inner.next();
            return new DictionaryEntry(this.current.key, this.current.value);
        }

        @Override
        public void remove() {
            check();
            // Removes the entry last returned by next, then resyncs expected so this enumerator
            // can keep going while any other open one fails.
            this.inner.remove();
            Hashtable.this.version++;
            this.expected = Hashtable.this.version;
        }

        @Override
        public void reset() {
            // Restarts from the first entry and accepts the current version, so a reset after a
            // change makes the enumerator usable again.
            this.inner = Hashtable.this.table.values().iterator();
            this.current = null;
            this.expected = Hashtable.this.version;
        }

        @Override
        public Object getKey() {
            return currentNode().key;
        }

        @Override
        public Object getValue() {
            return currentNode().value;
        }

        @Override
        public DictionaryEntry getEntry() {
            Node<K, V> node = currentNode();
            return new DictionaryEntry(node.key, node.value);
        }

        private Node<K, V> currentNode() {
            // current stays null until next is first called, and again after reset.
            if (this.current == null) {
                throw new IllegalStateException("Enumeration has not started.");
            }
            return this.current;
        }

        private void check() {
            if (this.expected != Hashtable.this.version) {
                throw new IllegalStateException("Collection was modified; enumeration operation may not execute.");
            }
        }
    }

    /** Synchronizes every access on the wrapped table. */
    private static final class SyncHashtable<K, V> extends Hashtable<K, V> {
        /**
         * Each overridden call is forwarded to inner while holding inner's monitor.
         */
        private final Hashtable<K, V> inner;

        SyncHashtable(Hashtable<K, V> inner) {
            this.inner = inner;
        }

        @Override
        public boolean isSynchronized() {
            return true;
        }

        @Override
        public Object getSyncRoot() {
            return this.inner.getSyncRoot();
        }

        @Override
        public int getVersion() {
            // Locks inner, the same object getSyncRoot returns, so callers who lock the sync root
            // exclude these calls.
            synchronized (this.inner) {
                return this.inner.getVersion();
            }
        }

        @Override
        public int size() {
            synchronized (this.inner) {
                return this.inner.size();
            }
        }

        @Override
        public Object get_Item(Object key) {
            synchronized (this.inner) {
                return this.inner.get_Item(key);
            }
        }

        @Override
        public void set_Item(Object key, Object value) {
            synchronized (this.inner) {
                this.inner.set_Item(key, value);
            }
        }

        @Override
        public void addItem(Object key, Object value) {
            synchronized (this.inner) {
                this.inner.addItem(key, value);
            }
        }

        @Override
        public V get(Object key) {
            synchronized (this.inner) {
                return this.inner.get(key);
            }
        }

        @Override
        public V put(K key, V value) {
            synchronized (this.inner) {
                return this.inner.put(key, value);
            }
        }

        @Override
        public V remove(Object key) {
            synchronized (this.inner) {
                return this.inner.remove(key);
            }
        }

        @Override
        public boolean containsKey(Object key) {
            synchronized (this.inner) {
                return this.inner.containsKey(key);
            }
        }

        @Override
        public boolean containsValue(Object value) {
            synchronized (this.inner) {
                return this.inner.containsValue(value);
            }
        }

        @Override
        public void clear() {
            synchronized (this.inner) {
                this.inner.clear();
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (this.inner) {
                return this.inner.isEmpty();
            }
        }

        @Override
        public ICollection getKeys() {
            synchronized (this.inner) {
                return this.inner.getKeys();
            }
        }

        @Override
        public ICollection getValues() {
            synchronized (this.inner) {
                return this.inner.getValues();
            }
        }

        @Override
        public void copyTo(ArrayUtil array, int index) {
            synchronized (this.inner) {
                this.inner.copyTo(array, index);
            }
        }

        @Override
        public IDictionaryEnumerator iterator() {
            // Handed out without taking the lock: the enumerator and the entrySet view read inner
            // directly, so a walk is covered only if the caller holds getSyncRoot.
            return this.inner.iterator();
        }

        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            return this.inner.entrySet();
        }

        @Override
        public Hashtable<K, V> clone() {
            synchronized (this.inner) {
                // Clones inner under its lock and wraps the copy, so the clone is synchronized
                // too.
                return sync(this.inner.clone());
            }
        }
    }
}
