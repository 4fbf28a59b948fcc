package com.aspose.email.internal.generics;

import com.aspose.email.internal.collections.NaturalComparer;

import java.util.Comparator;

/**
 * The default comparer of sorts and searches: objects ordered by their own comparison
 * (Comparable), null first.
 */
public final class DefaultComparer {
    private DefaultComparer() {
    }

    /**
     * Gets the default comparer; the same instance every time, so callers may test for it.
     *
     * @return the comparer
     */
    @SuppressWarnings("unchecked")
    public static <T> Comparator<T> getDefault() {
        // The double cast changes only the generic type; every call returns the same shared
        // NaturalComparer.DEFAULT.
        return (Comparator<T>) (Comparator<?>) NaturalComparer.DEFAULT;
    }
}
