package com.spire.ms.System.Collections.Generic;

/**
 * A typed collection whose elements are reached by index.
 */
public interface IGenericList<T> extends IGenericCollection<T> {
    T get_Item(int index);

    void set_Item(int index, T value);

    int indexOfItem(T item);

    /**
     * Inserts so that item then sits at index.
     */
    void insertItem(int index, T item);

    void removeAt(int index);
}
