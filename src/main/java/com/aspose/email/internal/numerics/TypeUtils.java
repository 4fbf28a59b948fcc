package com.aspose.email.internal.numerics;

/**
 * The run-time type of an object.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    public static Class<?> getType(Object value) {
        return value.getClass();
    }
}
