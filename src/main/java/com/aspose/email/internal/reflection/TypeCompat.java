package com.aspose.email.internal.reflection;

/// <summary>
/// Primitive and boxed types: which primitive a wrapper stands for, and which values widen or copy
/// without conversion into arrays of another element type.
/// </summary>
public final class TypeCompat {
    private static final Class<?>[][] PAIRS = {
            {Boolean.class, boolean.class}, {Byte.class, byte.class}, {Character.class, char.class},
            {Short.class, short.class}, {Integer.class, int.class}, {Long.class, long.class},
            {Float.class, float.class}, {Double.class, double.class},
    };

    /// <summary>Primitive types in order of widening (byte, short/char, int, long, float, double).</summary>
    private static final String WIDENING = "BSCIJFD";

    private TypeCompat() {
    }

    /// <summary>The primitive a wrapper class stands for; null for other classes.</summary>
    public static Class<?> getPrimitiveType(Class<?> type) {
        for (Class<?>[] pair : PAIRS) {
            if (pair[0] == type) {
                return pair[1];
            }
        }
        return null;
    }

    private static Class<?> primitive(Class<?> type) {
        return type.isPrimitive() ? type : getPrimitiveType(type);
    }

    private static char code(Class<?> p) {
        if (p == byte.class) {
            return 'B';
        }
        if (p == short.class) {
            return 'S';
        }
        if (p == char.class) {
            return 'C';
        }
        if (p == int.class) {
            return 'I';
        }
        if (p == long.class) {
            return 'J';
        }
        if (p == float.class) {
            return 'F';
        }
        return p == double.class ? 'D' : 'Z';
    }

    /// <summary>Whether a value of one type can be stored in an element of another without narrowing.</summary>
    public static boolean canWiden(Class<?> from, Class<?> to) {
        if (to.isAssignableFrom(from)) {
            return true;
        }
        Class<?> a = primitive(from);
        Class<?> b = primitive(to);
        if (a == null || b == null) {
            return false;
        }
        if (a == b) {
            return true;
        }
        char ca = code(a);
        char cb = code(b);
        if (ca == 'Z' || cb == 'Z' || cb == 'C' || (ca == 'C' && cb == 'S') || (ca == 'S' && cb == 'C')) {
            return false;
        }
        return WIDENING.indexOf(ca) < WIDENING.indexOf(cb);
    }

    /// <summary>Whether arrays of the two element types copy element by element with System.arraycopy.</summary>
    public static boolean canCopyDirectly(Class<?> from, Class<?> to) {
        if (from.isPrimitive() || to.isPrimitive()) {
            return from == to;
        }
        return to.isAssignableFrom(from);
    }
}
