package com.spire.pdf.packages;

/**
 * The static object comparisons of the .NET base object: by reference, and by value through
 * {@code equals} where both sides are set.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Whether both are the same object (or both null). */
    public static boolean referenceEquals(Object left, Object right) {
        return left == right;
    }

    /**
     * Whether both are the same object (or both null); callers use it as the reference check
     * inside their own {@code equals}, so it never calls {@code equals}.
     */
    public static boolean areEqual(Object left, Object right) {
        return left == right;
    }

    /** Whether both are the same object, or neither is null and the first equals the second. */
    public static boolean objectEquals(Object left, Object right) {
        if (left == right) {
            return true;
        }
        if (left == null || right == null) {
            return false;
        }
        return left.equals(right);
    }

    /** Whether both are the same object, or the first is set and equals the second. */
    public static boolean equals(Object left, Object right) {
        return objectEquals(left, right);
    }
}
