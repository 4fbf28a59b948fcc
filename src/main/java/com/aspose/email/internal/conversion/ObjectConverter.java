/*
 * Checks a value against a requested class and returns it cast. A primitive class is mapped to its
 * wrapper, so int.class accepts an Integer; a mismatch, or null for a primitive, raises
 * InvalidCastException.
 */
package com.aspose.email.internal.conversion;

import com.aspose.email.system.exceptions.InvalidCastException;

/**
 * Casts a boxed value to a type; a primitive type stands for its wrapper.
 */
public final class ObjectConverter {
    private ObjectConverter() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T castTo(Object value, Class<T> type) {
        // MethodType.wrap() gives the wrapper class, for example Integer.class for int.class,
        // which isInstance then tests.
        Class<?> target = type.isPrimitive() ? java.lang.invoke.MethodType.methodType(type).wrap().returnType() : type;
        if (value == null) {
            if (type.isPrimitive()) {
                throw new InvalidCastException("Null cannot be cast to " + type.getName() + ".");
            }
            return null;
        }
        if (!target.isInstance(value)) {
            throw new InvalidCastException("Unable to cast object of type '" + value.getClass().getName() + "' to type '" + target.getName() + "'.");
        }
        return (T) value;
    }
}
