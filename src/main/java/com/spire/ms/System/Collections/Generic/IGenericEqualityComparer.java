package com.spire.ms.System.Collections.Generic;

/**
 * Decides whether two values are equal and hashes them consistently.
 */
public interface IGenericEqualityComparer<T> {
    boolean equals(T x, T y);

    /**
     * Values that equals reports as equal must give the same hash.
     */
    int hashCode(T obj);
}
