package com.spire.pdf.packages;

/**
 * The signature written before UTF-7 text (code page 65000) whose encoding gives no preamble of its
 * own: "+/v8-", the UTF-7 byte order mark closed by the shift-out dash.
 */
public final class ByteOrderMark {
    /**
     * These bytes are written as they are, ahead of the text. The final '-' closes the base64 run,
     * so the text after it starts in direct mode.
     */
    public static final byte[] BYTES = {0x2B, 0x2F, 0x76, 0x38, 0x2D};

    private ByteOrderMark() {
    }
}
