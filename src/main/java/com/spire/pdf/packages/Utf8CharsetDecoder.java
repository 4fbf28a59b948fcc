package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 as a {@link CharsetDecoder2}, with or without its byte order mark as the preamble (.NET's
 * UTF8Encoding(bool)): the licence loader's validator. The first commit names it ByteDecoder, the
 * name of an unrelated decoder interface; {@link Utf8Encoding} is the same code page as a CodePage2.
 */
public class Utf8CharsetDecoder extends CharsetDecoder2 {
    public Utf8CharsetDecoder(boolean emitIdentifier) {
        // With emitIdentifier false the preamble is empty, so no EF BB BF is offered.
        super(StandardCharsets.UTF_8, 65001,
                emitIdentifier ? new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF} : new byte[0]);
    }
}
