/*
 * A collection whose items carry their own keys, given by the abstract getKeyForItem, and which
 * keeps the keys unique under a comparer. It can hold a Dictionary from key to item alongside the
 * list: a threshold of 0 creates it at construction, -1 never creates it, and a positive threshold
 * creates it once the size exceeds that value. Without the dictionary, key lookups scan the list.
 * The overrides of insertItem, setItem, removeAt and clear keep the dictionary in step with the
 * list, and the inherited add and remove paths reach them.
 */
package com.spire.ms.System.Collections.ObjectModel;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.EqualityComparer;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.spire.ms.System.Collections.Generic.KeyNotFoundException;
import com.spire.pdf.packages.ArgumentException2;
import com.spire.pdf.packages.AnnotationMarker;
import com.spire.pdf.packages.ErrorMessages;
import com.spire.pdf.packages.NullArgumentException;

/**
 * 提供一个抽象类，从抽象类派生的集合将键和值组合到单个对象中。
 * */
@AnnotationMarker
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class KeyedCollection<TKey, TItem> extends Collection<TItem> {
    private Dictionary<TKey, TItem> dictionary;
    private IGenericEqualityComparer<TKey> comparer;
    // 0 means build the dictionary immediately, -1 means never, and n > 0 means build it when the
    // size first exceeds n.
    private int threshold;

    public abstract TKey getKeyForItem(TItem item);

    // Uses the dictionary when present. Otherwise it scans the list and throws
    // KeyNotFoundException when no item has the key.
    public TItem get_Item(TKey key) {
        TItem item;
        int index;
        if (this.dictionary != null) {
            item = this.dictionary.get_Item(key);
            return item;
        } else {
            index = this.indexOfKey(key);
            if (index >= 0) {
                item = super.get_Item(index);
                return item;
            } else {
                throw new KeyNotFoundException();
            }
        }
    }

    // Scans from the last item to the first and compares keys with the configured comparer. It
    // returns -1 when nothing matches.
    private int indexOfKey(TKey key) {

        Object keyForItem;
        for(int i = this.size() - 1; i >= 0; --i) {
            keyForItem = this.getKeyForItem(super.get_Item(i));
            if (this.comparer.equals(key, (TKey) keyForItem)) {
                return i;
            }
        }

        return -1;
    }

    public IGenericDictionary<TKey, TItem> getDictionary() {
        return this.dictionary;
    }

    public IGenericEqualityComparer<TKey> getComparer() {
        return this.comparer;
    }

    // Only the first key returned by the key enumerator is checked for being an Integer. When it
    // is, the index is treated as a key: with keys 10 and 20, get_Item(0) looks up key 0, not the
    // first item. Before the dictionary exists, access is always by position.
    @Override
    public TItem get_Item(int index) {
        TItem item;
        if (this.dictionary != null && this.dictionary.getKeys().size() > 0) {
            IGenericEnumerator enumerator = this.dictionary.getKeys().iterator();
            // integer keys take precedence over positional access
            if (enumerator.hasNext() && enumerator.next() instanceof Integer) {
                item = this.get_Item((TKey) Integer.valueOf(index));
            } else {
                item = super.get_Item(index);
            }
        } else {
            item = super.get_Item(index);
        }

        return item;
    }

    // The item must already be in the collection, and the new key must not be in use unless the
    // comparer finds it equal to the current key, in which case nothing happens. Only the
    // dictionary entry is moved, and without a dictionary nothing is changed.
    public void changeItemKey(TItem item, TKey newKey) {
        if (!this.containsItem(item)) {
            throw new ArgumentException2();
        } else {
            Object oldKey = this.getKeyForItem(item);
            if (this.comparer.equals((TKey) oldKey, newKey)) {
                ;
            } else {
                if (this.containsKey(newKey)) {
                    throw new ArgumentException2();
                }

                if (this.dictionary != null) {
                    // The old key must be present in the dictionary; otherwise the call fails
                    // before the new key is added.
                    if (!this.dictionary.removeItemByKey((TKey) oldKey)) {
                        throw new ArgumentException2();
                    }

                    this.dictionary.addItem(newKey, item);
                }

            }
        }
    }

    public boolean containsKey(TKey key) {
        boolean result;
        if (this.dictionary != null) {
            result = this.dictionary.containsKey(key);
        } else {
            result = this.indexOfKey(key) >= 0;
        }

        return result;
    }

    // Rejects a null key and a key already present. Without a dictionary, every existing item is
    // compared, so each insert costs a full scan until the dictionary is built.
    @Override
    public void insertItem(int index, TItem item) {
        Object key = this.getKeyForItem(item);

        if (key == null) {
            throw new NullArgumentException(ErrorMessages.getString(""));
        } else if (this.dictionary != null && this.dictionary.containsKey((TKey) key)) {
            throw new ArgumentException2(ErrorMessages.getString(""));
        } else {
            if (this.dictionary == null) {
                int i = 0;
                while(true) {
                    if (i >= this.size()) {
                        break;
                    }

                    if (this.comparer.equals((TKey) key, (TKey) this.getKeyForItem(super.get_Item(i)))) {
                        throw new ArgumentException2(ErrorMessages.getString(""));
                    }

                    ++i;
                }
            }

            // The list is updated before the dictionary, so a dictionary that is built next
            // already sees the new item.
            super.insertItem(index, item);
            if (this.dictionary != null) {
                this.dictionary.addItem((TKey) key, item);
            } else if (this.threshold != -1 && this.size() > this.threshold) {
                int i = 0;

                for(this.dictionary = new Dictionary(this.comparer); i < this.size(); ++i) {
                    TItem existingItem = super.get_Item(i);
                    this.dictionary.addItem(this.getKeyForItem(existingItem), existingItem);
                }
            }

        }
    }

    // Drops the replaced item's key and registers the new item's key before the list slot is
    // overwritten, so the old item must still be at that index when the key is read.
    @Override
    public void setItem(int index, TItem item) {
        if (this.dictionary != null) {
            this.dictionary.removeItemByKey(this.getKeyForItem(super.get_Item(index)));
            this.dictionary.addItem(this.getKeyForItem(item), item);
        }

        super.setItem(index, item);
    }

    // tryGetValue returns the item through a one-element array. Removal by value then reaches the
    // overridden removeAt, which also removes the key from the dictionary.
    public boolean removeByKey(TKey key) {
        TItem item = null;
        int index;

        Object tmpitem = item;
        boolean result;

        if (this.dictionary != null) {
            Object[] o={item};
            result = this.dictionary.tryGetValue(key, o);
            tmpitem = o[0];
            if (result) {
                result = super.removeItem((TItem) tmpitem);
            } else {
                result = false;
            }
        } else {
            index = this.indexOfKey(key);
            if (index == -1) {
                result = false;
            } else {
                this.removeAt(index);
                result = true;
            }
        }

        return result;
    }

    // The key is read from the item while it is still in the list, then the dictionary entry is
    // removed, and then the list entry.
    @Override
    public void removeAt(int index) {
        if (this.dictionary != null) {
            Object key = this.getKeyForItem(super.get_Item(index));
            this.dictionary.removeItemByKey((TKey) key);
        }

        super.removeAt(index);
    }

    @Override
    public void clear() {
        if (this.dictionary != null) {
            this.dictionary.clear();
        }

        super.clear();
    }

    public KeyedCollection() {
        this(null, 0);
    }

    public KeyedCollection(IGenericEqualityComparer<TKey> comparer) {
        this(comparer, 0);
    }

    // A null comparer falls back to EqualityComparer.DefaultComparer, and the same comparer is
    // used for both the list scans and the dictionary.
    public KeyedCollection(IGenericEqualityComparer<TKey> comparer, int dictionaryCreationThreshold) {
        if (comparer != null) {
            this.comparer = comparer;
        } else {
            this.comparer = new EqualityComparer.DefaultComparer();
        }

        this.threshold = dictionaryCreationThreshold;
        if (this.threshold == 0) {
            this.dictionary = new Dictionary(this.comparer);
        }

    }
}
