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

    /** The runtime type of an object (.NET's GetType). */
    public static RuntimeType2 getType(Object obj) {
        return VariantConverter.describeType(obj.getClass());
    }

    /** The runtime type named by a class literal (.NET's typeof). */
    public static RuntimeType2 typeOf(Class<?> cls) {
        return VariantConverter.describeType(cls);
    }

    /** The runtime type of an object. */
    public static RuntimeType2 typeOf(Object obj) {
        return getType(obj);
    }

    /** The runtime type named by a class literal. */
    public static RuntimeType2 toJavaType(Class<?> cls) {
        return typeOf(cls);
    }

    /** The runtime type of an object. */
    public static RuntimeType2 toJavaType(Object obj) {
        return getType(obj);
    }

    /** The runtime type named by a class literal. */
    public static RuntimeType2 of(Class<?> cls) {
        return typeOf(cls);
    }

    /** The runtime type of an object, whose string form is the type's name. */
    public static RuntimeType2 identityOf(Object obj) {
        return getType(obj);
    }

    /** The class of an object. */
    public static Class<?> classOf(Object obj) {
        return obj.getClass();
    }

    /** The class of an object. */
    public static Class<?> getKind(Object obj) {
        return obj.getClass();
    }

    /** Whether both are the same object (or both null). */
    public static boolean isSameReference(Object left, Object right) {
        return left == right;
    }

    /** Whether both are the same object (or both null). */
    public static boolean refEquals(Object left, Object right) {
        return left == right;
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean equalsNullSafe(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean equalsNullable(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean isEqual(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether two classes are the same class. */
    public static boolean matches(Class<?> left, Class<?> right) {
        return left == right;
    }

    /** Whether a class is the given category or one of its subclasses. */
    public static boolean matchesClass(Class<?> cls, Class<?> category) {
        return cls != null && category != null && category.isAssignableFrom(cls);
    }

    /** Whether rhs is lhs or a subtype of it; false where either is unknown. */
    public static boolean isSubtype(Class<?> rhs, Class<?> lhs) {
        return rhs != null && lhs != null && lhs.isAssignableFrom(rhs);
    }

    /** The runtime type named by a class literal. */
    public static RuntimeType2 forType(Class<?> cls) {
        return typeOf(cls);
    }

    /** The runtime type named by a class literal. */
    public static RuntimeType2 forClass(Class<?> cls) {
        return typeOf(cls);
    }

    /** The runtime type named by a class literal. */
    public static RuntimeType2 keyOf(Class<?> cls) {
        return typeOf(cls);
    }

    /** The runtime type named by a class literal. */
    public static RuntimeType2 getTypeInfo(Class<?> cls) {
        return typeOf(cls);
    }

    /** The runtime type named by a class literal. */
    public static RuntimeType2 getTypeName(Class<?> cls) {
        return typeOf(cls);
    }

    /** The runtime type named by a class literal. */
    public static RuntimeType2 toTypeToken(Class<?> cls) {
        return typeOf(cls);
    }

    /** The runtime type named by a class literal. */
    public static RuntimeType2 resolveType(Class<?> cls) {
        return typeOf(cls);
    }

    /** The runtime type of an object. */
    public static RuntimeType2 getTypeOf(Object obj) {
        return getType(obj);
    }

    /** The runtime type of an object, for messages. */
    public static RuntimeType2 describe(Object obj) {
        return getType(obj);
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean valuesEqual(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean isSamePalette(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether both arrays hold the same values in the same order. */
    public static boolean arraysEqual(short[] left, short[] right) {
        return java.util.Arrays.equals(left, right);
    }
}
