package com.aspose.email.internal.numerics;

/// <summary>
/// Conversions of .NET System.Convert that these users call: checked UInt16 and base64 text to bytes.
/// </summary>
public final class Converter {
    private Converter() {
    }

    public static int toUInt16(Long value) {
        return Base64Utils.toUInt16(value);
    }

    public static byte[] toBytes(String base64) {
        // Decoding rules and errors are those of Base64Utils.fromBase64String.
        return Base64Utils.fromBase64String(base64);
    }
}
