package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * The UTF-32 code pages: little-endian (12000) or big-endian (12001), with or without the byte
 * order mark as preamble.
 */
public class Utf32Encoding extends NioCodePage {
    public Utf32Encoding(boolean bigEndian, boolean byteOrderMark) {
        this(bigEndian, byteOrderMark, false);
    }

    /** As above; with throwOnInvalid, malformed input is rejected instead of replaced. */
    public Utf32Encoding(boolean bigEndian, boolean byteOrderMark, boolean throwOnInvalid) {
        // UTF-32BE and UTF-32LE write no mark; the preamble holds it: 00 00 FE FF big-endian, FF
        // FE 00 00 little-endian.
        super(bigEndian ? 12001 : 12000, Charset.forName(bigEndian ? "UTF-32BE" : "UTF-32LE"),
                !byteOrderMark ? new byte[0]
                        : bigEndian ? new byte[] {0, 0, (byte) 0xFE, (byte) 0xFF} : new byte[] {(byte) 0xFF, (byte) 0xFE, 0, 0},
                throwOnInvalid);
    }
}
