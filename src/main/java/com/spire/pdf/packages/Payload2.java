package com.spire.pdf.packages;

public class Payload2 extends RecordBase {
    private int version;
    private DocumentRecord body = new DocumentRecord();

    public DocumentRecord getBody() {
        return body;
    }

    @Override
    public void readContent(BinaryReader stream) {
        this.version = stream.readUnsignedShort();
        this.body.readWith(stream);
    }

    @Override
    public void writeContent(PdfWriter2 stream) {
        stream.writeUnsignedShort(this.version);
        this.body.writeWith(stream);
    }
}
