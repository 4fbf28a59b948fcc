package com.aspose.email.internal.types;

/**
 * Runtime type tokens: a type is represented by its Java class.
 */
public final class Types {
    private Types() {
    }

    public static Class<?> typeOf(Class<?> type) {
        return type;
    }
}
