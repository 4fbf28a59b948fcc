package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The UTF-8 code page (65001). It may write the byte order mark as its preamble, and may reject
 * malformed input instead of replacing it.
 */
public class Utf8Encoding extends NioCodePage {
    public Utf8Encoding(boolean emitIdentifier) {
        // By default malformed input is replaced, not rejected.
        this(emitIdentifier, false);
    }

    public Utf8Encoding(boolean emitIdentifier, boolean throwOnInvalid) {
        // UTF_8 itself writes no byte order mark; EF BB BF exists only as this preamble.
        super(65001, StandardCharsets.UTF_8,
                emitIdentifier ? new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF} : new byte[0], throwOnInvalid);
    }
}
