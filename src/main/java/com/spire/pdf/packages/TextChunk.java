package com.spire.pdf.packages;

/**
 * The comment extension of a GIF image (introducer 0x21, label 0xFE): its text, kept in
 * sub-blocks as UTF-16BE, the form the reader decodes.
 */
public class TextChunk extends AbstractFlagHolder {
    private static final int LABEL = 0xFE;

    private final String text;

    public TextChunk(String text) {
        this.text = text;
    }

    @Override
    public void writeTo(StreamBase stream) {
        // Introducer, label, then the sub-blocks: a GIF reader recognizes the extension by this
        // order.
        stream.writeByte(HEADER_BYTE);
        // The cast keeps the low eight bits: 0xFE goes out as the byte 0xFE (signed -2).
        stream.writeByte((byte) LABEL);
        ByteUtils2.writeChunked(CodePage2.getUtf16BeEncoding().encode(text), stream);
    }
}
