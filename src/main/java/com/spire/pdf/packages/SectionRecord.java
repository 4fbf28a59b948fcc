package com.spire.pdf.packages;

/**
 * The section table (PlcfSed) of a Word binary document's table stream: the character positions
 * that bound the sections (one more than there are sections), then a 12-byte descriptor for each
 * section, of which the offset of its properties (SEPX) in the WordDocument stream is kept.
 */
public class SectionRecord extends StreamContent {
    /** How many sections the table holds (its byte length less 4, over 16). */
    public int count;
    public long[] positions = new long[0];
    public long[] propertyOffsets = new long[0];

    @Override
    public void readContent(ByteStreamReader reader) {
        // count must be set before reading, since n sections have n + 1 positions. For example, 2
        // sections read 3 positions then 2 descriptors: 12 + 24 = 36 bytes, and (36 - 4) / 16 = 2.
        positions = new long[count + 1];
        for (int i = 0; i <= count; i++) {
            positions[i] = reader.readUnsignedInt();
        }
        propertyOffsets = new long[count];
        for (int i = 0; i < count; i++) {
            reader.readShort();                         // fn
            propertyOffsets[i] = reader.readUnsignedInt(); // fcSepx
            reader.readShort();                         // fnMpr
            reader.readUnsignedInt();                   // fcMpr
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Writes the arrays as they stand, not count. Every descriptor field except the offset is
        // written as zero.
        for (long position : positions) {
            writer.writeUInt32(position);
        }
        for (long offset : propertyOffsets) {
            writer.writeShort(0);
            writer.writeUInt32(offset);
            writer.writeShort(0);
            writer.writeUInt32(0);
        }
    }
}
