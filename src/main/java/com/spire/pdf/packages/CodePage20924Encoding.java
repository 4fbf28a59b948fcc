package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * Code page 20924, IBM Latin-1 (CCSID 924, EBCDIC Latin 9): the JDK's IBM1047 with the eight
 * characters ISO 8859-15 changes from ISO 8859-1 (the euro sign, S, s, Z and z with caron, the OE
 * and oe ligatures, Y with diaeresis) at the same positions. A character it lacks is written as
 * the EBCDIC question mark.
 */
public class CodePage20924Encoding extends SingleByteEncoding {
    /**
     * Paired by index: the IBM1047 char LATIN1[k] becomes LATIN9[k], so U+00A4 becomes the euro
     * sign.
     */
    private static final char[] LATIN1 = {'\u00A4', '\u00A6', '\u00A8', '\u00B4', '\u00B8', '\u00BC', '\u00BD', '\u00BE'};
    private static final char[] LATIN9 = {'\u20AC', '\u0160', '\u0161', '\u017D', '\u017E', '\u0152', '\u0153', '\u0178'};
    private static final byte QUESTION_MARK = 0x6F;

    private static final char[] toUnicode = new char[256];
    private static final HashMap<Character, Byte> fromUnicode = new HashMap<Character, Byte>();

    static {
        // Decoding all 256 bytes in one call gives each byte's IBM1047 char at its own index.
        byte[] all = new byte[256];
        for (int i = 0; i < 256; i++) {
            all[i] = (byte) i;
        }
        String decoded = new String(all, Charset.forName("IBM1047"));
        for (int i = 0; i < 256; i++) {
            char c = decoded.charAt(i);
            for (int k = 0; k < LATIN1.length; k++) {
                if (c == LATIN1[k]) {
                    c = LATIN9[k];
                }
            }
            toUnicode[i] = c;
            // The replaced Latin-1 chars are never keys, so they encode as QUESTION_MARK.
            fromUnicode.put(c, (byte) i);
        }
    }

    public CodePage20924Encoding() {
        super(20924);
    }

    @Override
    public char decodeByte(byte b) {
        // Masking maps negative bytes to indexes 128 to 255.
        return toUnicode[b & 0xFF];
    }

    @Override
    public byte encodeChar(char c) {
        Byte b = fromUnicode.get(c);
        return b == null ? QUESTION_MARK : b;
    }
}
