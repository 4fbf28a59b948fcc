/*
 * Hashes, parses and formats byte values, passing parsing to `ByteParser` and formatting to
 * `NumberFormatter`.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.conversion.ByteParser;
import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.system.IFormatProvider;

public final class ByteUtils {
    public static int hashOf(byte value) {
        // The shift binds tighter than the XOR, so 1 gives 1 ^ 256 = 257, and a negative byte is
        // sign-extended before both steps.
        return value ^ value << 8;
    }

    public static byte parse(String s, int style, IFormatProvider provider) {
        return ByteParser.parse(s, style, provider);
    }

    public static String format(byte value, String format, IFormatProvider provider) {
        return NumberFormatter.format(format, value, provider);
    }
}
