/*
 * Supplies one shared default comparer that tests equality with Objects.equals and hashes null to
 * 0. equalsT forwards to the two-argument equals of whichever subclass is in use.
 */
package com.spire.ms.System.Collections.Generic;

import java.util.Objects;

/**
 * Equality comparers; {@link DefaultComparer} uses {@code equals} and {@code hashCode}.
 */
public abstract class EqualityComparer<T> implements IGenericEqualityComparer<T> {
    /**
     * A single raw instance serves every type argument, and getDefault casts it unchecked.
     */
    private static final EqualityComparer DEFAULT = new DefaultComparer();

    public static <T> EqualityComparer<T> getDefault() {
        return (EqualityComparer<T>) DEFAULT;
    }

    public boolean equalsT(T x, T y) {
        return equals(x, y);
    }

    public static class DefaultComparer<T> extends EqualityComparer<T> {
        @Override
        public boolean equals(T x, T y) {
            return Objects.equals(x, y);
        }

        @Override
        public int hashCode(T obj) {
            return obj == null ? 0 : obj.hashCode();
        }
    }
}
