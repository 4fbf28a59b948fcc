package com.aspose.email.internal.reflection;

import java.util.HashMap;
import java.util.Map;

/**
 * Which element types array copies may convert between: primitives and their wrappers, and the
 * widening conversions among them.
 */
public final class TypeCompat {
    /**
     * Maps each wrapper class to its primitive; primitives themselves are handled before this map
     * is consulted.
     */
    private static final Map<Class<?>, Class<?>> primitives = new HashMap<Class<?>, Class<?>>();
    /** Numeric primitives in widening order; char widens from position 1 (int) on. */
    private static final Class<?>[] widening = {byte.class, short.class, int.class, long.class, float.class, double.class};

    static {
        primitives.put(Boolean.class, boolean.class);
        primitives.put(Byte.class, byte.class);
        primitives.put(Character.class, char.class);
        primitives.put(Short.class, short.class);
        primitives.put(Integer.class, int.class);
        primitives.put(Long.class, long.class);
        primitives.put(Float.class, float.class);
        primitives.put(Double.class, double.class);
    }

    private TypeCompat() {
    }

    /**
     * Gets the primitive type of a type: the type itself for a primitive, the primitive of a
     * wrapper, null for any other type.
     *
     * @param type the type
     * @return the primitive type, or null
     */
    public static Class<?> getPrimitiveType(Class<?> type) {
        if (type == null) {
            return null;
        }
        if (type.isPrimitive()) {
            // void has no values, so it counts as no primitive.
            return type == void.class ? null : type;
        }
        return primitives.get(type);
    }

    private static int rank(Class<?> primitive) {
        for (int i = 0; i < widening.length; i++) {
            if (widening[i] == primitive) {
                return i;
            }
        }
        // boolean and char have no rank; callers handle them before ranking.
        return -1;
    }

    /**
     * Tells whether a value of one type can be stored where the other is expected: the same
     * primitive, a widening primitive conversion, or, for other types, assignment.
     *
     * @param from the type of the value
     * @param to   the expected type
     * @return true when the value can be stored
     */
    public static boolean canWiden(Class<?> from, Class<?> to) {
        Class<?> p = getPrimitiveType(from);
        Class<?> q = getPrimitiveType(to);
        // When either side is neither a primitive nor a wrapper, plain assignment decides: Integer
        // to Number is true, but int to Number is false.
        if (p == null || q == null) {
            return to.isAssignableFrom(from);
        }
        if (p == q) {
            return true;
        }
        // Nothing widens to boolean or char, and boolean widens to nothing.
        if (p == boolean.class || q == boolean.class || q == char.class) {
            return false;
        }
        int target = rank(q);
        if (p == char.class) {
            // char widens only to int, long, float and double, which are ranks 2 and up.
            return target >= 2;
        }
        int source = rank(p);
        // Only a move up the list widens: short (1) to float (4) is true, long (3) to int (2) is
        // false; Integer to long is true through its primitive.
        return source >= 0 && target > source;
    }

    /**
     * Tells whether elements can be copied between arrays with System.arraycopy: the same
     * primitive type, or reference types where the destination accepts the source's.
     *
     * @param source      the element type copied from
     * @param destination the element type copied to
     * @return true for a direct copy
     */
    public static boolean canCopyDirectly(Class<?> source, Class<?> destination) {
        // System.arraycopy neither unboxes nor widens, so primitive elements need exactly the same
        // type on both sides.
        if (source.isPrimitive() || destination.isPrimitive()) {
            return source == destination;
        }
        return destination.isAssignableFrom(source);
    }
}
