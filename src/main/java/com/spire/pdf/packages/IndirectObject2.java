/*
 * Serializes an object number followed by its entries. When reading, the number just read is also
 * passed to entries.setLength before the entries are read.
 */
package com.spire.pdf.packages;

public class IndirectObject2 extends BinaryRecord {
    private int objectNumber;

    private ItemBlock entries = new ItemBlock();

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(objectNumber);
        entries.writeWith(writer);
    }

    @Override
    public void readContent(ByteStreamReader reader)  {
        objectNumber = reader.readInt();
        entries.setLength(objectNumber);
        entries.readWith(reader);
    }
}
