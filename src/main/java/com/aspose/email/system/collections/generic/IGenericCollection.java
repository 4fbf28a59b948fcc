package com.aspose.email.system.collections.generic;

/**
 * A generic collection that can be added to, searched and removed from.
 *
 * @param <T> the element type
 */
public interface IGenericCollection<T> extends IGenericEnumerable<T> {
    int size();

    /**
     * True when addItem, clear and removeItem throw instead of changing the collection.
     */
    boolean isReadOnly();

    void addItem(T item);

    void clear();

    boolean containsItem(T item);

    /**
     * Copies the elements into an array, starting at an index of the array.
     *
     * @param array      the destination
     * @param arrayIndex the index in the destination at which copying begins
     */
    void copyToTArray(T[] array, int arrayIndex);

    /**
     * Removes the first occurrence of an element.
     *
     * @param item the element
     * @return true when it was found and removed
     */
    boolean removeItem(T item);
}
