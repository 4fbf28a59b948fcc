package com.aspose.email.internal.collections;

/// <summary>
/// Compares values for equality and hashes them (.NET EqualityComparer); subclasses give other
/// rules (case-insensitive names, ...). EqualityComparerImpl is the default: Equals and GetHashCode.
/// </summary>
public abstract class EqualityComparer<T> {
    protected EqualityComparer() {
    }

    public abstract boolean equalsT(T a, T b);

    public abstract int hashCodeT(T value);

    public static class EqualityComparerImpl<T> extends EqualityComparer<T> {
        public EqualityComparerImpl() {
        }

        @Override
        public boolean equalsT(T a, T b) {
            // Null equals only null.
            return a == null ? b == null : a.equals(b);
        }

        @Override
        public int hashCodeT(T value) {
            // Null hashes to 0, so equal values always hash alike, nulls included.
            return value == null ? 0 : value.hashCode();
        }
    }
}
