package com.aspose.email.internal.conversion;

import com.aspose.email.internal.conversion.IntParser;
import com.aspose.email.system.IFormatProvider;

/// <summary>
/// Parses unsigned 8-bit text under .NET number styles (default 7: white space around, leading sign) with the
/// invariant symbols.
/// </summary>
public final class UByteParser {
    private UByteParser() {
    }

    public static byte parse(String s) {
        return parse(s, 7);
    }

    public static byte parse(String s, int style) {
        // The 0..255 range check runs before narrowing, so "255" comes back as byte -1; read it
        // with & 0xFF to get 255.
        return (byte) IntParser.parseInteger(s, style, 0, 255);
    }

    /**
     * The provider is ignored, so the invariant symbols are always used.
     */
    public static byte parse(String s, IFormatProvider provider) {
        return parse(s, 7);
    }

    public static byte parse(String s, int style, IFormatProvider provider) {
        return parse(s, style);
    }
}
