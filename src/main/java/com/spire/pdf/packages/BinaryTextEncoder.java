package com.spire.pdf.packages;

/**
 * Writes binary data as ASCII base-85 text, the encoding that PostScript and PDF read through
 * their ASCII85 filter: each group of four bytes as five characters from '!' to 'u', a group of
 * four zero bytes as 'z', and a last partial group of n bytes as n + 1 characters.
 */
public final class BinaryTextEncoder {
    private static final int LINE_LENGTH = 64;

    private BinaryTextEncoder() {
    }

    /**
     * Encodes the data.
     *
     * @param data       The bytes to encode.
     * @param breakLines Whether a line break follows every 64 characters.
     * @param endMarker  Whether the text ends with the end-of-data marker "~>".
     * @return The encoded text.
     */
    public static String encode(byte[] data, boolean breakLines, boolean endMarker) {
        StringBuilder text = new StringBuilder(data.length * 5 / 4 + 8);
        int column = 0;
        for (int i = 0; i < data.length; i += 4) {
            int count = Math.min(4, data.length - i);
            long group = 0;
            for (int k = 0; k < 4; k++) {
                // A partial last group is padded with zero bytes to four before encoding.
                group = (group << 8) | (k < count ? data[i + k] & 0xFF : 0);
            }
            char[] digits;
            // 'z' stands only for a full group; a partial group of zeros is written as digits: one
            // zero byte gives "!!".
            if (group == 0 && count == 4) {
                digits = new char[] {'z'};
            } else {
                digits = new char[5];
                for (int k = 4; k >= 0; k--) {
                    // Filled from the last digit, so the group is written in base 85 with its most
                    // significant digit first.
                    digits[k] = (char) ('!' + group % 85);
                    group /= 85;
                }
                if (count < 4) {
                    digits = java.util.Arrays.copyOf(digits, count + 1);
                }
            }
            for (char c : digits) {
                // The break goes before a character, so no line break follows the last one.
                if (breakLines && column == LINE_LENGTH) {
                    text.append('\n');
                    column = 0;
                }
                text.append(c);
                column++;
            }
        }
        if (endMarker) {
            text.append("~>");
        }
        return text.toString();
    }
}
