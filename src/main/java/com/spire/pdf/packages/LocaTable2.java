/*
 * Copies a table of raw bytes out of a CffReader and writes them back unchanged, choosing the byte
 * count from the table's leading format value.
 */
package com.spire.pdf.packages;

public class LocaTable2 {

    private byte[] data;

    private static int offsetCount(int nGlyphs) {
        return nGlyphs + 1;
    }

    public int getLength() {
        return data.length;
    }

    public static LocaTable2 read(CffReader reader, int nGlyphs) {
        LocaTable2 table = new LocaTable2();

        // The start is saved so the table is re-read from its first byte after the header is
        // inspected, which keeps the format byte in the copy.
        long startPos = reader.getInputStream().getPosition();
        int size;

        int format = reader.readOffSize();
        switch(format) {
            case 0:
                // Format 0 takes one byte per glyph after the format byte. For example, 10 glyphs
                // give 11 bytes.
                size = offsetCount(nGlyphs);
                reader.getInputStream().seek(startPos);
                table.data = reader.readBytes(size);
                break;
            case 3:
                size = readSize(reader);
                reader.getInputStream().seek(startPos);
                table.data = reader.readBytes(size);
                break;
            default:
                throw new IllegalStateException(Messages2.decode(""));
        }
        return table;
    }

    private static int readSize(CffReader reader) {
        int count = reader.readInt() & 0xFFFF;
        // 3 bytes ahead of the entries, 3 per entry and 2 trailing. A count of 2 gives 3 + 6 + 2 =
        // 11 bytes.
        int size = 3 + count * 3 + 2;
        return size;
    }

    private LocaTable2() {
    }

    public void writeTo(CffWriterTarget writer) {
        writer.write(this.data);
    }
}
