package com.aspose.email.system.collections.generic;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.IEnumerator;

/**
 * Iterates over a generic collection; dispose releases what the iteration holds.
 *
 * @param <T> the element type
 */
public interface IGenericEnumerator<T> extends IEnumerator<T>, IDisposable {
}
