package com.spire.ms.System.Collections.Generic;

/**
 * A typed collection.
 */
public interface IGenericCollection<T> extends IGenericEnumerable<T> {
    int size();

    boolean isReadOnly();

    void addItem(T item);

    /** Adds the item at the end, as {@link #addItem} does. */
    default boolean add(T item) {
        // Returns true whatever addItem does with the item, unless addItem throws.
        addItem(item);
        return true;
    }

    void clear();

    boolean containsItem(T item);

    void copyToTArray(T[] array, int arrayIndex);

    boolean removeItem(T item);
}
