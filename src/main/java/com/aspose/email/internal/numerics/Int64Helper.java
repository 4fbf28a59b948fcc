package com.aspose.email.internal.numerics;

/// <summary>
/// Text of 64-bit integers with the invariant culture (.NET Int64.ToString and Int64.Parse).
/// </summary>
public final class Int64Helper {
    private Int64Helper() {
    }

    public static String format(long value) {
        return Long.toString(value);
    }

    public static String format(long value, String format) {
        // null or empty format gives the plain digits.
        return format == null || format.length() == 0 ? Long.toString(value) : StringHelper.formatValue(value, format);
    }

    public static long parse(String s) {
        // Takes an optional sign, but no group separators. null throws NullPointerException, and
        // overflow throws NumberFormatException.
        return Long.parseLong(s.trim());
    }
}
