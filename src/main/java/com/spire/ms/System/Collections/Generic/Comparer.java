/*
 * Provides a shared default comparator. It treats the same reference or two nulls as equal, sorts
 * null first, and otherwise casts the first value to Comparable.
 */
package com.spire.ms.System.Collections.Generic;

import java.util.Comparator;

/**
 * Comparers; {@link #Default} orders {@link Comparable} values, nulls first.
 */
public abstract class Comparer<T> implements Comparator<T> {
    public static final Comparer Default = new Comparer<Object>() {
        @Override
        public int compare(Object x, Object y) {
            if (x == y) {
                return 0;
            }
            if (x == null) {
                return -1;
            }
            if (y == null) {
                return 1;
            }
            return ((Comparable) x).compareTo(y);
        }
    };

    public static <T> Comparer<T> getDefault() {
        // An unchecked cast of the one shared instance.
        return (Comparer<T>) Default;
    }
}
