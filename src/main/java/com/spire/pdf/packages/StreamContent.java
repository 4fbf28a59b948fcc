/*
 * readWith and readFrom both delegate to readContent, and writeWith delegates to writeContent. A
 * subclass therefore implements only the two abstract methods to support every entry point.
 */
package com.spire.pdf.packages;

public abstract class StreamContent implements ContentCodec {

    @Override
    public void readWith(ByteStreamReader reader) {
        this.readContent(reader);
    }

    @Override
    public void writeWith(PdfWriter2 writer) {
        this.writeContent(writer);
    }

    public abstract void writeContent(PdfWriter2 writer);

    public abstract void readContent(ByteStreamReader reader);

    public void readFrom(ByteStreamReader reader) {
        this.readContent(reader);
    }
}
