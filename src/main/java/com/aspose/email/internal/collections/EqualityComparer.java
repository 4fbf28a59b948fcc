package com.aspose.email.internal.collections;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.collections.generic.IGenericEqualityComparer;

/**
 * The base of equality comparers: subclasses say when two objects are equal and hash them
 * consistently with it.
 *
 * @param <T> the type of the objects
 */
public abstract class EqualityComparer<T> implements IGenericEqualityComparer<T> {
    public abstract boolean equalsT(T x, T y);

    public abstract int hashCodeT(T obj);

    @Override
    public boolean equals(T x, T y) {
        return equalsT(x, y);
    }

    @Override
    public int hashCode(T obj) {
        return hashCodeT(obj);
    }

    /**
     * Compares with equals and hashCode; null equals only null and hashes to 0.
     *
     * @param <T> the type of the objects
     */
    public static class EqualityComparerImpl<T> extends EqualityComparer<T> {
        @Override
        public boolean equalsT(T x, T y) {
            return ObjectEquality.areEqual(x, y);
        }

        @Override
        public int hashCodeT(T obj) {
            return obj == null ? 0 : obj.hashCode();
        }
    }
}
