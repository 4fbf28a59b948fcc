package com.aspose.email.system.collections;

import com.aspose.email.system.Array;

/**
 * A collection with a size, a synchronization object and a copy to an array.
 *
 * @param <T> the element type
 */
public interface ICollection<T> extends IEnumerable<T> {
    /**
     * Copies the elements into an array, starting at an index of the array.
     *
     * @param array the destination
     * @param index the index in the destination at which copying begins
     */
    void copyTo(Array array, int index);

    int size();

    /**
     * Gets an object that can be used to synchronize access to the collection.
     *
     * @return the object to lock on
     */
    Object getSyncRoot();

    /**
     * True when the collection's own members are thread safe; otherwise callers lock on
     * getSyncRoot.
     */
    boolean isSynchronized();
}
