package com.aspose.email.system.collections.generic;

import com.aspose.email.system.collections.IEnumerable;

/**
 * A generic collection that can be iterated over with an {@link IGenericEnumerator}.
 *
 * @param <T> the element type
 */
public interface IGenericEnumerable<T> extends IEnumerable<T> {
    /**
     * Narrows the return type, so callers also get reset and dispose.
     */
    @Override
    IGenericEnumerator<T> iterator();
}
