package com.aspose.email.system.collections.generic;

/**
 * Compares objects for equality, and hashes them consistently with it.
 *
 * @param <T> the type of the objects
 */
public interface IGenericEqualityComparer<T> {
    /**
     * Objects that are equal here must hash the same, or Dictionary lookups miss them.
     */
    boolean equals(T x, T y);

    int hashCode(T obj);
}
