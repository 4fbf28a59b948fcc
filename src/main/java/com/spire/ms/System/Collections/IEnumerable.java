package com.spire.ms.System.Collections;

/**
 * A sequence that can be walked with an {@link IEnumerator}.
 */
public interface IEnumerable<T> extends Iterable<T> {
    /**
     * Narrows the Iterable result, so callers get an enumerator that can be reset.
     */
    IEnumerator<T> iterator();
}
