/*
 * Declares a typed dictionary whose entries also form a collection of KeyValuePair, with keyed
 * lookup, insertion and removal.
 */
package com.spire.ms.System.Collections.Generic;

/**
 * A typed collection of key and value pairs.
 */
public interface IGenericDictionary<TKey, TValue> extends IGenericCollection<KeyValuePair<TKey, TValue>> {
    TValue get_Item(TKey key);

    void set_Item(TKey key, TValue value);

    void addItem(TKey key, TValue value);

    boolean containsKey(TKey key);

    boolean removeItemByKey(TKey key);

    /**
     * A found value is returned through value[0].
     */
    boolean tryGetValue(TKey key, Object[] value);

    IGenericCollection<TKey> getKeys();

    IGenericCollection<TValue> getValues();
}
