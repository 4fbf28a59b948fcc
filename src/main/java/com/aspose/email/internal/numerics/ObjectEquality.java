/*
 * Static identity and equality tests on objects, with nulls settled before any equals call, and a
 * type lookup that gives null for a null value; the other public names forward to these three.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// .NET object identity and equality: ReferenceEquals, Equals(a, b) and GetType.
/// </summary>
public class ObjectEquality extends ArrayHelper {
    protected ObjectEquality() {
    }

    public static boolean referenceEquals(Object a, Object b) {
        return a == b;
    }

    public static boolean sameReference(Object a, Object b) {
        return a == b;
    }

    public static boolean areSame(Object a, Object b) {
        return a == b;
    }

    /**
     * The same reference, both null included, is equal; otherwise both must be non-null and the
     * left object's own equals decides, so its override sets the result.
     */
    public static boolean areEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && b != null && a.equals(b);
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean valueEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static TypeDescriptor getType(Object value) {
        return value == null ? null : TypeDescriptor.of(value.getClass());
    }

    public static TypeDescriptor typeOf(Object value) {
        return getType(value);
    }

    public static TypeDescriptor describe(Object value) {
        return getType(value);
    }
}
