package com.spire.pdf.packages;

import java.text.Normalizer;

/**
 * Code page 20106, IA5 German (DIN 66003): seven-bit ASCII with eight positions given to German
 * letters and the section sign. Bytes 0x80 to 0xFF decode to '?'. On encoding, the ASCII symbols
 * whose positions the letters take become '?', and other characters are written as their base
 * letter when that is plain ASCII, or as '?'.
 */
public class CodePage20106Encoding extends SingleByteEncoding {
    /** The byte positions that differ from ASCII, and the characters they carry. */
    private static final int[] POSITIONS = {0x40, 0x5B, 0x5C, 0x5D, 0x7B, 0x7C, 0x7D, 0x7E};
    /**
     * LETTERS[i] sits at byte POSITIONS[i], so 0x5B decodes to U+00C4; keep both arrays aligned.
     */
    private static final char[] LETTERS = {'\u00A7', '\u00C4', '\u00D6', '\u00DC', '\u00E4', '\u00F6', '\u00FC', '\u00DF'};

    public CodePage20106Encoding() {
        super(20106);
    }

    @Override
    public char decodeByte(byte b) {
        // Masking turns (byte) 0xC4 into 196, so high bytes reach the '?' branch.
        int value = b & 0xFF;
        if (value >= 0x80) {
            return '?';
        }
        for (int i = 0; i < POSITIONS.length; i++) {
            if (POSITIONS[i] == value) {
                return LETTERS[i];
            }
        }
        return (char) value;
    }

    @Override
    public byte encodeChar(char c) {
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i] == c) {
                return (byte) POSITIONS[i];
            }
        }
        char ascii = c;
        // With NFD, U+00E9 becomes 'e' plus a combining accent, so 'e' is written.
        if (c >= 0x80) {
            // an accented letter goes as its base letter: the first char of its decomposition
            String decomposed = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
            ascii = decomposed.charAt(0);
            if (ascii >= 0x80) {
                return (byte) '?';
            }
        }
        // An ASCII '[' or '@' would decode back as a German letter, so it becomes '?'.
        for (int position : POSITIONS) {
            if (position == ascii) {
                return (byte) '?';
            }
        }
        return (byte) ascii;
    }
}
