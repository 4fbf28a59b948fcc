/*
 * Contract for key-to-value tables used through get_Item, set_Item, addItem and removeItem, with
 * key and value collections and an entry enumerator; Hashtable and SortedList implement it.
 */
package com.spire.ms.System.Collections;

/**
 * A collection of key and value pairs.
 */
public interface IDictionary extends ICollection {
    Object get_Item(Object key);

    void set_Item(Object key, Object value);

    void addItem(Object key, Object value);

    boolean contains(Object key);

    void removeItem(Object key);

    void clear();

    ICollection getKeys();

    ICollection getValues();

    boolean isReadOnly();

    boolean isFixedSize();

    IDictionaryEnumerator iterator();
}
