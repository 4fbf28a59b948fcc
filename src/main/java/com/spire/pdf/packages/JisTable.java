package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * The JIS X 0208 table of an ISO-2022-JP decoder: table[(lead << 8) | trail] is the Unicode
 * character of the two-byte code (lead and trail 0x21 to 0x7E), or 0x3F ('?') where the code
 * names none. Built from the JDK's EUC-JP decoder, which holds the same set with the high bits set.
 */
public final class JisTable {
    public static final JisTable DEFAULT = new JisTable();

    public final int[] table = new int[0x10000];

    private JisTable() {
        // The table is prefilled with '?' so that codes the decoder rejects, or that yield other
        // than one character, keep it.
        java.util.Arrays.fill(table, 0x3f);
        CharsetDecoder decoder = Charset.forName("EUC-JP").newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        byte[] pair = new byte[2];
        for (int lead = 0x21; lead <= 0x7e; lead++) {
            for (int trail = 0x21; trail <= 0x7e; trail++) {
                // EUC-JP holds the same code with both high bits set. Lead 0x30 and trail 0x21 are
                // decoded as 0xB0 0xA1 and stored at 0x3021.
                pair[0] = (byte) (lead | 0x80);
                pair[1] = (byte) (trail | 0x80);
                try {
                    CharBuffer chars = decoder.reset().decode(ByteBuffer.wrap(pair));
                    if (chars.length() == 1) {
                        table[(lead << 8) | trail] = chars.charAt(0);
                    }
                } catch (CharacterCodingException e) {
                    // no character at this code: it stays '?'
                }
            }
        }
    }
}
