package com.spire.pdf.packages;

/**
 * Hexadecimal text of byte arrays.
 */
public final class HexUtil
{
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }

    /** Two lower-case hexadecimal digits a byte, high nibble first. */
    public static String toHex(final byte[] data) {
        final char[] text = new char[data.length * 2];
        for (int i = 0; i < data.length; ++i) {
            // Masking after the shift drops the sign bits, so byte -1 (0xFF) gives "ff" rather
            // than a negative index.
            text[2 * i] = DIGITS[(data[i] >> 4) & 0xF];
            text[2 * i + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(text);
    }
}
