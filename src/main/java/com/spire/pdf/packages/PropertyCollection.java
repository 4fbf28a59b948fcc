/*
 * Keeps property items in a dictionary keyed by each item's own key, so one item is held per key.
 * Insertion, removal, membership and lookup all go through that key. Enumeration walks the
 * dictionary's values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class PropertyCollection implements ICollection {

    private Dictionary entries = new Dictionary<>();

    /**
     * An item whose key is already present replaces the stored one, so put never fails on a
     * duplicate key.
     */
    public void put(PropertyItem item) {
        if(entries.containsKey(item.getKey())){
            entries.set_Item(item.getKey(),item);
        }else {
            entries.addItem(item.getKey(),item);
        }
    }

    /**
     * Removal and contains match on the key alone, so a different item with an equal key is
     * treated as the stored one.
     */
    public boolean removeItem(PropertyItem item) {
        return entries.removeItemByKey(item.getKey());
    }

    public void clear()
    {
        entries.clear();
    }

    public boolean contains(PropertyItem item) {
        return entries.containsKey(item.getKey());
    }

    /**
     * Copies the stored values into the given array, starting at arrayIndex.
     */
    public void copyItemsTo(PropertyItem[] array, int arrayIndex) {
        entries.getValues().copyTo(ArrayUtil.wrap(array), arrayIndex);

    }

    @Override
    public void copyTo(ArrayUtil array, int index) {

    }

    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getSyncRoot() {
        return null;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    /**
     * The id is used directly as the dictionary key, so it must equal the key that getKey returned
     * at insertion.
     */
    public PropertyItem getItem(TokenType2 id) {
        return (PropertyItem)entries.get_Item(id);
    }

    @Override
    public int size()
    {
        return 0;
    }

    @Override
    public IEnumerator iterator() {
        return (IEnumerator) valueIterator();
    }

    public Iterator valueIterator() {
        return entries.getValues().iterator();
    }
}
