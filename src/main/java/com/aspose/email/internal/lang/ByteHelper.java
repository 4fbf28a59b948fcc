package com.aspose.email.internal.lang;

import com.aspose.email.internal.conversion.UByteParser;

/// <summary>
/// Parsing of unsigned bytes (.NET Byte.Parse); style 512 reads hex digits.
/// </summary>
public final class ByteHelper {
    private ByteHelper() {
    }

    /**
     * The result is a signed Java byte: a parsed 255 comes back as -1.
     */
    public static byte parseByte(String s) {
        return UByteParser.parse(s);
    }

    public static byte parseByte(String s, int style) {
        return UByteParser.parse(s, style);
    }
}
