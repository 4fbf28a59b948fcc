package com.aspose.email.system.collections;

/**
 * A collection of elements that can be individually accessed by index.
 *
 * @param <T> the element type
 */
public interface IList<T> extends ICollection<T> {
    /**
     * True when elements cannot be added or removed.
     */
    boolean isFixedSize();

    boolean isReadOnly();

    T get_Item(int index);

    void set_Item(int index, T value);

    /**
     * Adds an element.
     *
     * @param value the element
     * @return the index at which it was added, or -1
     */
    int addItem(T value);

    void removeItem(T value);

    /**
     * The index may equal the count, which appends.
     */
    void insertItem(int index, T value);

    void removeAt(int index);

    void clear();

    boolean contains(T value);

    int indexOf(T value);
}
