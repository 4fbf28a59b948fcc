package com.aspose.email.internal.conversion;

import com.aspose.email.internal.conversion.IntParser;
import com.aspose.email.system.IFormatProvider;

/// <summary>
/// Parses 64-bit integer text under .NET number styles (default 7: white space around, leading sign) with the
/// invariant symbols.
/// </summary>
public final class LongParserImpl {
    private LongParserImpl() {
    }

    public static long parse(String s) {
        // Style 7 is bits 1, 2 and 4: leading and trailing white space and a leading sign.
        return parse(s, 7);
    }

    public static long parse(String s, int style) {
        return  IntParser.parseInteger(s, style, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    /**
     * The provider is not used.
     */
    public static long parse(String s, IFormatProvider provider) {
        return parse(s, 7);
    }

    public static long parse(String s, int style, IFormatProvider provider) {
        return parse(s, style);
    }
}
