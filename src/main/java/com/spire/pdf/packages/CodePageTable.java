package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;

/**
 * A double-byte code page as a table: mapping[(b1 << 8) | b2] is the character that the byte
 * pair stands for, '?' (the decoders' replacement) where it stands for none. The tables are read
 * from the JDK's own charsets.
 */
public final class CodePageTable {
    /** KS X 1001 (KS C 5601) in the 7-bit form that ISO-2022-KR shifts to: both bytes 0x21-0x7E. */
    public static final CodePageTable KOREAN = fromEucCharset("EUC-KR");

    /** GB 2312 in the 7-bit form that HZ (code page 52936) shifts to: both bytes 0x21-0x7E. */
    public static final CodePageTable CHINESE = fromEucCharset("GB2312");

    /**
     * Indexed by the byte pair read as one 16-bit number, so a table takes 65536 chars. Only
     * indexes whose two bytes both lie in 0x21-0x7E are ever filled.
     */
    public final char[] mapping = new char[0x10000];

    private CodePageTable() {
        // Every pair starts as the replacement, and fromEucCharset overwrites only the pairs that
        // decode.
        Arrays.fill(mapping, '?');
    }

    // An EUC code page holds the 7-bit set with the high bit of both bytes set.
    private static CodePageTable fromEucCharset(String charsetName) {
        CodePageTable table = new CodePageTable();
        // REPORT makes an unassigned pair throw instead of decoding to the decoder's own
        // replacement, so the catch below skips it.
        CharsetDecoder decoder = Charset.forName(charsetName).newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        byte[] pair = new byte[2];
        for (int b1 = 0x21; b1 <= 0x7E; b1++) {
            for (int b2 = 0x21; b2 <= 0x7E; b2++) {
                // Setting the high bit gives the EUC form of the pair: 0x30 0x21 becomes 0xB0
                // 0xA1.
                pair[0] = (byte) (b1 | 0x80);
                pair[1] = (byte) (b2 | 0x80);
                try {
                    CharBuffer chars = decoder.decode(ByteBuffer.wrap(pair));
                    // A pair that decodes to more or fewer than one char keeps the replacement.
                    if (chars.length() == 1) {
                        table.mapping[(b1 << 8) | b2] = chars.charAt(0);
                    }
                } catch (CharacterCodingException e) {
                    // the pair is unassigned: it keeps the replacement
                }
            }
        }
        return table;
    }
}
