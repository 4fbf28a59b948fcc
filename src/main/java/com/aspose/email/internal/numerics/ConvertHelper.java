/*
 * Small static conversions: reading a long as unsigned 32-bit by type code, boolean and char to
 * int, and text conversions forwarded to Base64Utils and ArrayHelper.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.runtime.ArrayHelper;

/// <summary>
/// Conversions between base types by .NET TypeCode of the source (10 UInt32: read without sign).
/// </summary>
public final class ConvertHelper {
    private ConvertHelper() {
    }

    public static long convert(long value, int typeCode) {
        // For type code 10 only the low 32 bits are kept, so -1 becomes 4294967295; any other code
        // returns the value unchanged.
        return typeCode == 10 ? value & 0xFFFFFFFFL : value;
    }

    public static long convert(Long value, int typeCode) {
        // A null Long throws NullPointerException on unboxing.
        return convert(value.longValue(), typeCode);
    }

    public static int booleanToInt32(Boolean value) {
        // null counts as false.
        return value != null && value ? 1 : 0;
    }

    public static int toInt32(String value) {
        return Base64Utils.toInt32(value);
    }

    public static int toInt(Character value) {
        return value.charValue();
    }

    public static String format(int value) {
        return Integer.toString(value);
    }

    public static String toDisplayString(Object value) {
        return ArrayHelper.formatValue(value);
    }
}
