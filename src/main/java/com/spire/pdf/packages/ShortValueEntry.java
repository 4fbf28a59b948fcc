/*
 * Record whose content is one short followed by six filler bytes. Reading keeps the short and
 * discards the six bytes; writing emits the short and six zeros.
 */
package com.spire.pdf.packages;

public class ShortValueEntry extends BaseRecord {
    private short value;

    @Override
    public void readContent(ByteStreamReader reader) {
        setValue(reader.readShort());
        reader.readBytes(6);
    }

    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeShort(getValue());
        writer.writeBytes(new byte[]{0, 0, 0, 0, 0, 0});
    }
}
