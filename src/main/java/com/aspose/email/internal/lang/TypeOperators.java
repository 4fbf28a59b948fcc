package com.aspose.email.internal.lang;

/**
 * The type test and the checked cast that yields null instead of failing.
 */
public final class TypeOperators {
    private TypeOperators() {
    }

    public static boolean isInstance(Object value, Class<?> type) {
        return type.isInstance(value);
    }

    /**
     * Null for a null value or another type; isInstance is false for null too.
     */
    public static <T> T tryCast(Object value, Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
