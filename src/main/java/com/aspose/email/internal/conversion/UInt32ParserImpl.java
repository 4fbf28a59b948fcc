package com.aspose.email.internal.conversion;

import com.aspose.email.internal.conversion.IntParser;
import com.aspose.email.system.IFormatProvider;

/// <summary>
/// Parses unsigned 32-bit text under .NET number styles (default 7: white space around, leading sign) with the
/// invariant symbols.
/// </summary>
public final class UInt32ParserImpl {
    private UInt32ParserImpl() {
    }

    public static long parse(String s) {
        return parse(s, 7);
    }

    public static long parse(String s, int style) {
        // The result is a long because the upper bound 0xFFFFFFFF (4294967295) does not fit an
        // int.
        return  IntParser.parseInteger(s, style, 0, 0xFFFFFFFFL);
    }

    /**
     * The provider is ignored, so the invariant symbols are always used.
     */
    public static long parse(String s, IFormatProvider provider) {
        return parse(s, 7);
    }

    public static long parse(String s, int style, IFormatProvider provider) {
        return parse(s, style);
    }
}
