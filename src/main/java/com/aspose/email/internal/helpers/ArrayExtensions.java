package com.aspose.email.internal.helpers;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// Type tokens and value text: the runtime helpers of ArrayHelper under the name its users call.
/// </summary>
public class ArrayExtensions extends ArrayHelper {
    /**
     * Protected: the helpers are static and reached through the class name.
     */
    protected ArrayExtensions() {
    }

    /// <summary>The text of an enumeration value or any other value.</summary>
    public static String toText(Object value) {
        return formatValue(value);
    }

    /// <summary>A value boxed as an object.</summary>
    public static Object wrap(Object value) {
        // Returns the same reference, since Java objects need no boxing step.
        return value;
    }

    /// <summary>The value as the element type, or null when it is not one (C# as).</summary>
    public static <T> T toElement(Object value, Class<T> type) {
        return as(value, type);
    }
}
