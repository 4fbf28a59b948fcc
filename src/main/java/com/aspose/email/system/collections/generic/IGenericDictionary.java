package com.aspose.email.system.collections.generic;

/**
 * A generic collection of key/value pairs.
 *
 * @param <TKey>   the key type
 * @param <TValue> the value type
 */
public interface IGenericDictionary<TKey, TValue> extends IGenericCollection<KeyValuePair<TKey, TValue>> {
    TValue get_Item(TKey key);

    void set_Item(TKey key, TValue value);

    IGenericCollection<TKey> getKeys();

    IGenericCollection<TValue> getValues();

    boolean containsKey(TKey key);

    void addItem(TKey key, TValue value);

    /**
     * Removes the pair with a key.
     *
     * @param key the key
     * @return true when the key was found and removed
     */
    boolean removeItemByKey(TKey key);

    /**
     * Gets the value of a key.
     *
     * @param key   the key
     * @param value receives the value, or null when the key is missing
     * @return true when the key was found
     */
    boolean tryGetValue(TKey key, TValue[] value);
}
