package com.aspose.email.internal.generics;

import java.util.Comparator;

/// <summary>
/// The default comparer (.NET Comparer.Default): the values' own ordering, null before any value.
/// </summary>
public final class DefaultComparer {
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final Comparator<Object> DEFAULT = new Comparator<Object>() {
        public int compare(Object a, Object b) {
            if (a == b) {
                return 0;
            }
            if (a == null) {
                return -1;
            }
            if (b == null) {
                return 1;
            }
            if (!(a instanceof Comparable)) {
                throw new IllegalArgumentException("At least one object must implement IComparable.");
            }
            return ((Comparable) a).compareTo(b);
        }
    };

    private DefaultComparer() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Comparator<T> getDefault() {
        return (Comparator<T>) (Comparator<?>) DEFAULT;
    }
}
