package com.aspose.email.system.collections;

/**
 * A collection that can be iterated over with an {@link IEnumerator}.
 *
 * @param <T> the element type
 */
public interface IEnumerable<T> extends Iterable<T> {
    /**
     * Narrows Iterable's return type, so callers get an enumerator that can reset.
     */
    @Override
    IEnumerator<T> iterator();
}
