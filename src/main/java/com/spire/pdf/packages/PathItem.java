package com.spire.pdf.packages;

/**
 * The complex data of an array property of an Office Art property table (IMsoArray, [MS-ODRAW]
 * 2.2.9: pVertices and the like): the count of elements, the count allocated, the size of an
 * element, then the elements. An element size of 0xFFF0 stands for elements of 4 bytes.
 */
public class PathItem extends StreamContent {
    private int count;
    private int allocated;
    private int elementSize;
    private byte[] data = new byte[0];

    public int getCount() {
        return count;
    }

    public int getElementSize() {
        return elementSize;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        count = reader.readUnsignedShort();
        // The allocated count is only written back; it does not change how many bytes are read.
        allocated = reader.readUnsignedShort();
        elementSize = reader.readUnsignedShort();
        // An element size of 0xFFF0 means 4-byte elements, so 3 such elements read 12 bytes.
        int size = elementSize == 0xFFF0 ? 4 : elementSize;
        data = reader.readBytes(count * size);
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeUnsignedShort(count);
        writer.writeUnsignedShort(allocated);
        // The element size is written as read, 0xFFF0 included, so a read then write keeps the
        // marker rather than 4.
        writer.writeUnsignedShort(elementSize);
        writer.writeBytes(data);
    }
}
