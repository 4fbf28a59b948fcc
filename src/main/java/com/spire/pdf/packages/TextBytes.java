package com.spire.pdf.packages;

/**
 * <p>Utility for converting between strings, characters and bytes.</p>
 */
public final class TextBytes {
    private TextBytes() {
    }

    // ---------------------------------------------------------------
    // String → byte[]
    // ---------------------------------------------------------------

    /**
     * Encodes a string to bytes using the default code page.
     */
    public static byte[] encodeString(String text) {
        return CodePage2.getDefault()
                .encode(text);
    }

    /**
     * Converts a string to bytes by mapping each char to one byte.
     */
    public static byte[] latin1Bytes(String text) {
        byte[] out = new byte[text.length()];

        for (int i = 0; i < out.length; ++i)
            out[i] = Base64Encoder3
                    .toByte(text.charAt(i));

        return out;
    }

    /**
     * Encodes a string to bytes using the wide code page.
     */
    public static byte[] getBytesWide(String text) {
        return CodePage2.getUtf16Encoding()
                .encode(text);
    }

    // ---------------------------------------------------------------
    // byte[] → String
    // ---------------------------------------------------------------

    /**
     * Decodes bytes to string using the default code page.
     */
    public static String decodeBytes(byte[] bytes) {
        return CodePage2.getDefault()
                .decodeToString(bytes, 0, bytes.length);
    }

    /**
     * Decodes bytes to string using the wide code page.
     */
    public static String decodeWide(byte[] bytes) {
        return CodePage2.getUtf16Encoding()
                .decodeToString(bytes, 0, bytes.length);
    }

    /**
     * Converts bytes to string by mapping each byte to one char.
     * This does NOT perform charset decoding.
     */
    public static String bytesToLatin1String(byte[] bytes) {
        char[] chars = new char[bytes.length];

        for (int i = 0; i < chars.length; ++i)
            chars[i] = Base64Encoder3
                    .toChar(bytes[i]);

        return StringHelper.fromChars(chars);
    }

    // ---------------------------------------------------------------
    // char[] → byte[]
    // ---------------------------------------------------------------

    /**
     * Encodes a character array to bytes using the default code page.
     */
    public static byte[] encodeChars(
            final char[] chars) {
        return CodePage2.getDefault()
                .encode(chars);
    }

    /**
     * Encodes a character array to bytes using the wide code page.
     */
    public static byte[] encodeCharsWide(final char[] chars) {
        return CodePage2.getUtf16Encoding()
                .encode(chars);
    }

    // ---------------------------------------------------------------
    // Utility
    // ---------------------------------------------------------------

    /**
     * Converts a char array to a byte array by mapping each char to one byte
     * (no charset encoding).
     */
    public static byte[] charsToBytes(char[] chars) {
        byte[] out = new byte[chars.length];

        for (int i = 0; i < out.length; ++i)
            out[i] = Base64Encoder3
                    .toByte(chars[i]);

        return out;
    }

    /**
     * Checks the string against each of the given values and returns true on the first match.
     */
    public static boolean containsAny(String value, String... values) {
        for (String v : values)
            if (StringHelper.contains(
                    value, v))
                return true;

        return false;
    }
}
