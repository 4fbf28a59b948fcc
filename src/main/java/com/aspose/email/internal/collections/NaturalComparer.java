/*
 * Provides a single shared comparator. Nulls sort first, identical references compare equal, and
 * otherwise x's own compareTo decides.
 */
package com.aspose.email.internal.collections;

import java.util.Comparator;

/**
 * Orders objects by their own comparison (Comparable); null sorts first.
 */
public final class NaturalComparer implements Comparator<Object> {
    public static final NaturalComparer DEFAULT = new NaturalComparer();

    private NaturalComparer() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object x, Object y) {
        // Also covers both arguments being null.
        if (x == y) {
            return 0;
        }
        if (x == null) {
            return -1;
        }
        if (y == null) {
            return 1;
        }
        // Only x is checked. Whether y is acceptable is left to x's compareTo.
        if (!(x instanceof Comparable)) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("At least one object must implement IComparable.");
        }
        return ((Comparable<Object>) x).compareTo(y);
    }
}
