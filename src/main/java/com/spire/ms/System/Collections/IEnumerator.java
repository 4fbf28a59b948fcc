package com.spire.ms.System.Collections;

import java.util.Iterator;

/**
 * An iterator that can be moved back to before its first element.
 */
public interface IEnumerator<T> extends Iterator<T> {
    /**
     * Moves back before the first element; the next call to next gives it again.
     */
    void reset();
}
