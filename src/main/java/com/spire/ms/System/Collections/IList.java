/*
 * Contract for position-based collections whose items are read, replaced, inserted and removed by
 * index or by value; here addItem returns an int, unlike IDictionary's void addItem.
 */
package com.spire.ms.System.Collections;

/**
 * A collection whose elements are reached by index.
 */
public interface IList<T> extends ICollection<T> {
    Object get_Item(int index);

    void set_Item(int index, Object value);

    int addItem(Object value);

    boolean contains(Object value);

    void clear();

    int indexOf(Object value);

    void insertItem(int index, Object value);

    void removeItem(Object value);

    void removeAt(int index);

    boolean isReadOnly();

    boolean isFixedSize();
}
