package com.aspose.email.internal.numerics;

/// <summary>
/// Text of 32-bit integers with the invariant culture (.NET Int32.ToString and Int32.Parse).
/// </summary>
public class IntegerExtensions {
    protected IntegerExtensions() {
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }

    /// <summary>Int32.ToString(format): "" or null the plain digits, else a .NET numeric format (X2, D4...).</summary>
    public static String toString(int value, String format) {
        return format == null || format.length() == 0 ? Integer.toString(value) : StringHelper.formatValue(value, format);
    }

    public static String format(int value) {
        return Integer.toString(value);
    }

    public static int parse(String s) {
        // Takes an optional sign, but no group separators. Overflow throws NumberFormatException.
        return Integer.parseInt(s.trim());
    }

    public static boolean tryParse(String s, int[] result) {
        try {
            result[0] = parse(s);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }
}
