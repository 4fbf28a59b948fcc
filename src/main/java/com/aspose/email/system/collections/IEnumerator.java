package com.aspose.email.system.collections;

import java.util.Iterator;

/**
 * Iterates over a collection and can start over.
 *
 * @param <T> the element type
 */
public interface IEnumerator<T> extends Iterator<T> {
    /**
     * Sets the enumerator back to its initial position, before the first element.
     */
    void reset();
}
