package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The UTF-16 code pages: little-endian (1200) or big-endian (1201), with or without the byte
 * order mark as preamble.
 */
public class Utf16Encoding extends NioCodePage {
    public Utf16Encoding(boolean bigEndian, boolean byteOrderMark) {
        this(bigEndian, byteOrderMark, false);
    }

    /** As above; with throwOnInvalid, malformed input is rejected instead of replaced. */
    public Utf16Encoding(boolean bigEndian, boolean byteOrderMark, boolean throwOnInvalid) {
        // UTF_16BE and UTF_16LE write no byte order mark, so it exists only as this preamble: FE
        // FF big-endian, FF FE little-endian.
        super(bigEndian ? 1201 : 1200, bigEndian ? StandardCharsets.UTF_16BE : StandardCharsets.UTF_16LE,
                !byteOrderMark ? new byte[0]
                        : bigEndian ? new byte[] {(byte) 0xFE, (byte) 0xFF} : new byte[] {(byte) 0xFF, (byte) 0xFE},
                throwOnInvalid);
    }
}
