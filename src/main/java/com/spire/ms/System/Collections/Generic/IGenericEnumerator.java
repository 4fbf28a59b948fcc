package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * A typed iterator that is released with {@link #dispose()}.
 */
public interface IGenericEnumerator<T> extends IEnumerator<T> {
    /**
     * Ends the walk; call once the enumerator is no longer used.
     */
    void dispose();
}
