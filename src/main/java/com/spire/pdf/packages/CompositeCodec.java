/*
 * Stream content made of a counted header record followed by a body record; reading and writing
 * both handle the header first, so the two sides stay in the same order.
 */
package com.spire.pdf.packages;

public class CompositeCodec extends StreamContent {
    private CountedRecord headerCodec = new CountedRecord();
    private BodyRecord bodyCodec=new BodyRecord();

    @Override
    public void readContent(ByteStreamReader reader) {
        headerCodec.readWith(reader);
        bodyCodec.readWith(reader);
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        headerCodec.writeWith(writer);
        bodyCodec.writeWith(writer);
    }

}
