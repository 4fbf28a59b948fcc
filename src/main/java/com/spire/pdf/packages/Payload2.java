/*
 * Serializes an unsigned 16-bit version followed by a DocumentRecord body, in the same order in
 * both directions. The version has no accessor and is kept only so it can be written back.
 */
package com.spire.pdf.packages;

public class Payload2 extends StreamContent {
    private int version;
    private DocumentRecord body = new DocumentRecord();

    public DocumentRecord getBody() {
        return body;
    }

    @Override
    public void readContent(ByteStreamReader stream) {
        this.version = stream.readUnsignedShort();
        this.body.readWith(stream);
    }

    @Override
    public void writeContent(PdfWriter2 stream) {
        stream.writeUnsignedShort(this.version);
        this.body.writeWith(stream);
    }
}
