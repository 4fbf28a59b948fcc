package com.spire.ms.System.Collections;

import com.spire.pdf.packages.ArrayUtil;

/**
 * A sized collection that can copy its elements into an array.
 */
public interface ICollection<T> extends IEnumerable<T> {
    int size();

    boolean isSynchronized();

    Object getSyncRoot();

    /**
     * Copies the elements into the array, the first one at position index.
     */
    void copyTo(ArrayUtil array, int index);
}
