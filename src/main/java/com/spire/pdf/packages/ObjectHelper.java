package com.spire.pdf.packages;

/**
 * Object identity and casting helpers.
 */
public final class ObjectHelper {
    private ObjectHelper() {
    }

    /** True when both references name the same object (or both are null). */
    public static boolean referenceEquals(Object a, Object b) {
        // Compares identity only; equals is never consulted.
        return a == b;
    }

    /** The object as the given type, or null when it is not one. */
    public static <T> T cast(Object obj, Class<T> cls) {
        return VariantConverter.castTo(obj, cls);
    }
}
