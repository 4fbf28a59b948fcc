package com.spire.pdf.packages;

/**
 * An ICC text tag ('text'): after the type signature and the reserved word, 7-bit ASCII text up to
 * a terminating zero or the end of the tag.
 */
public class TextRecord extends SignatureRecord {

    /** The reserved word after the type signature. */
    public final int reserved;

    /** The text. */
    public final String text;

    public TextRecord(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);
        // The reserved word follows the 4-byte type signature, and the text starts 4 bytes after
        // it.
        this.reserved = PdfBoxHeader.readInt(data, offset + 4);
        int start = offset + 8;
        int end = start;
        // Stops at the first zero byte, the tag end or the array end, whichever comes first. The
        // zero itself is left out of the text.
        while (end < offset + length && end < data.length && data[end] != 0) {
            ++end;
        }
        this.text = PdfBoxHeader.readString(data, start, end - start, false);
    }
}
