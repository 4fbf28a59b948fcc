/*
 * Narrows iteration to a typed enumerator that can also be disposed.
 */
package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.IEnumerable;

/**
 * A typed sequence.
 */
public interface IGenericEnumerable<T> extends IEnumerable<T> {
    IGenericEnumerator<T> iterator();
}
