package com.aspose.email.internal.numberformat;

import com.aspose.email.internal.conversion.IntParser;
import com.aspose.email.system.IFormatProvider;

/// <summary>
/// Parses 32-bit integer text under .NET number styles (default 7: white space around, leading sign) with the
/// invariant symbols.
/// </summary>
public final class Int32Parser {
    private Int32Parser() {
    }

    public static int parse(String s) {
        return parse(s, 7);
    }

    public static int parse(String s, int style) {
        return (int) IntParser.parseInteger(s, style, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * provider is not used, and style 7 applies, so culture symbols never affect the result.
     */
    public static int parse(String s, IFormatProvider provider) {
        return parse(s, 7);
    }

    /**
     * provider is not used; only the style bits matter.
     */
    public static int parse(String s, int style, IFormatProvider provider) {
        return parse(s, style);
    }
}
