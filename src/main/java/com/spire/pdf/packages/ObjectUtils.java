package com.spire.pdf.packages;

/**
 * Object comparisons: by reference, and by value where either side may be null.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean referenceEquals(Object a, Object b) {
        return a == b;
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
