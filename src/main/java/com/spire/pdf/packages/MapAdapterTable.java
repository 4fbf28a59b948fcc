/*
 * Adapts a java.util.Map to the Hashtable API by forwarding lookups and changes to the wrapped
 * map. A version number lets the dictionary enumerator detect changes. getKeys and getValues hand
 * out KeysCollection and ValuesCollection views that reach the same map through getBackingMap.
 * copyTo fills an array with DictionaryEntry copies.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionaryEnumerator;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapAdapterTable extends Hashtable {
    private Map backingMap;
    /**
     * Bumped by put, addItem, set_Item, clear, putAll and remove. It is only reported by
     * getVersion when the backing map is not itself a Hashtable.
     */
    private int version;

    public boolean isReadOnly() {
        return false;
    }

    public Set entrySet() {
        return this.backingMap.entrySet();
    }

    @Override
    public boolean keyEquals(Object key, Object other) {
        // A null key never matches, not even another null, so null keys cannot be looked up
        // through this comparison.
        if (key == null || !key.equals(other)) {
            return false;
        }
        return true;
    }

    public int getVersion() {
        // A Hashtable backing map tracks its own changes, so its version is used, which also
        // catches changes made directly on that map. Otherwise the local counter is used, and it
        // moves only through this class's mutators.
        if (this.backingMap instanceof Hashtable) {
            return ((Hashtable) this.backingMap).getVersion();
        }
        return this.version;
    }

    @Override
    public Object get(Object key) {
        return this.backingMap.get(key);
    }

    public void getObjectData(SerializationInfo info, KeyValuePair context) {
    }

    public boolean contains(Object key) {
        return this.backingMap.containsKey(key);
    }

    public boolean isEmpty() {
        if (this.backingMap.size() == 0) {
            return true;
        }
        return false;
    }

    public ICollection getValues() {
        return new ValuesCollection(this);
    }

    public void copyTo(ArrayUtil arrayAccess, int index) {
        // Checks run in this order: null target, rank other than 1, negative index, then too
        // little room. For example, length 10, index 7 and size 4 give 10 - 7 = 3 < 4, which
        // throws.
        if (arrayAccess == null) {
            throw new NullArgumentException(ErrorMessages.lookup(""), SchemaMessages.decodeString(""));
        }
        if (arrayAccess.getRank() != 1) {
            throw new ArgumentException2(ErrorMessages.lookup(""));
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException2(SchemaMessages.decodeString(""), ErrorMessages.lookup(""));
        }
        if (arrayAccess.getLength() - index < size()) {
            throw new ArgumentException2(SchemaMessages.decodeString(""));
        }
        Iterator it = this.backingMap.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            // Each slot gets a cloned DictionaryEntry that pairs the key with its current value.
            arrayAccess.setEntry(new DictionaryEntry(key, this.backingMap.get(key)).clone(), index);
            index++;
        }
    }

    public MapAdapterTable(Map map) {
        this.backingMap = map;
        if (map instanceof Hashtable) {
            this.version = ((Hashtable) map).getVersion();
        }
    }

    public void removeItem(Object key) {
        this.backingMap.remove(key);
    }

    public Object get_Item(Object key) {
        return this.backingMap.get(key);
    }

    @Override
    public IGenericEqualityComparer getComparer() {
        return null;
    }

    public Object deepClone() {
        // Builds a new java.util.Hashtable with the same key and value references, not a
        // MapAdapterTable. A null key or value in the backing map would make put throw.
        Map hashtable = new java.util.Hashtable(this.backingMap.size());
        for (Object key : this.backingMap.keySet()) {
            hashtable.put(key, this.backingMap.get(key));
        }
        return hashtable;
    }

    @Override
    public int hashOf(Object key) {
        return this.backingMap.hashCode();
    }

    public Object put(Object key, Object value) {
        // Returns the previous value for the key, or null when the key was absent.
        this.version++;
        return this.backingMap.put(key, value);
    }

    public void addItem(Object key, Object value) {
        this.backingMap.put(key, value);
        this.version++;
    }

    public void clear() {
        this.backingMap.clear();
        this.version++;
    }

    public void set_Item(Object key, Object value) {
        this.backingMap.put(key, value);
        this.version++;
    }

    public IDictionaryEnumerator iterator() {
        return new IDictionaryEnumerator() {
            private Iterator entryIterator = MapAdapterTable.this.entrySet().iterator();
            private Map.Entry current = null;
            // Captured once when the enumerator is made. reset does not refresh it, so a reset
            // after a change still fails in hasNext.
            private int expectedVersion = MapAdapterTable.this.getVersion();

            public void reset() {
                this.entryIterator = MapAdapterTable.this.entrySet().iterator();
                this.current = null;
            }

            public Object next() {
                this.current = (Map.Entry) this.entryIterator.next();
                return this.current;
            }

            public boolean hasNext() {
                // Only hasNext checks the version, so a loop that calls next without hasNext does
                // not see concurrent changes this way.
                if (this.expectedVersion != MapAdapterTable.this.getVersion()) {
                    throw new InvalidOperationException2(Certificates.unscramble(""));
                }
                return this.entryIterator.hasNext();
            }

            public Object getValue() {
                // current is null before the first next and after reset. getKey, getValue and
                // getEntry all throw in that state.
                if (this.current == null) {
                    throw new InvalidOperationException2(InvalidStateMessages.lookup(""));
                }
                return this.current.getValue();
            }

            public DictionaryEntry getEntry() {
                if (this.current == null) {
                    throw new InvalidOperationException2(Certificates.unscramble(""));
                }
                return new DictionaryEntry(this.current.getKey(), this.current.getValue());
            }

            public Object getKey() {
                if (this.current == null) {
                    throw new InvalidOperationException2(InvalidStateMessages.lookup(""));
                }
                return this.current.getKey();
            }

            public void remove() {
                // Removes the entry from the backing map through its entry-set iterator without
                // bumping the version counter.
                this.entryIterator.remove();
            }
        };
    }

    public boolean containsKey(Object key) {
        return this.backingMap.containsKey(key);
    }

    public void onDeserialization(Object sender) {
    }

    public boolean containsValue(Object value) {
        return this.backingMap.containsValue(value);
    }

    public Set keySet() {
        return this.backingMap.keySet();
    }

    public boolean isFixedSize() {
        return false;
    }

    public Collection values() {
        return this.backingMap.values();
    }

    public int size() {
        return this.backingMap.size();
    }

    public static Map getBackingMap(MapAdapterTable mapAdapterTable) {
        return mapAdapterTable.backingMap;
    }

    public ICollection getKeys() {
        return new KeysCollection(this);
    }

    public void putAll(Map map) {
        this.backingMap.putAll(map);
        this.version++;
    }

    public Object remove(Object key) {
        this.version++;
        return this.backingMap.remove(key);
    }

    public Object getSyncRoot() {
        return this;
    }

    public boolean isSynchronized() {
        return false;
    }
}
