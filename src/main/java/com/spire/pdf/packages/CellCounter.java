package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The operand of sprmTDefTable ([MS-DOC] 2.9.318 TDefTableOperand): its size in two bytes (the
 * bytes that follow, plus one), the number of cells in one byte, the cells' edges (rgdxaCenter,
 * one more than the cells, in twips) and a TC80 for each cell (RecordBlock, 20 bytes). A stored
 * operand may hold fewer TC80s than cells; reading stops where the operand ends.
 */
public class CellCounter extends StreamContent {
    private short cellCount;
    private final ArrayList offsets = new ArrayList();
    private final ArrayList records = new ArrayList();

    public short getCellCount() {
        return cellCount;
    }

    public void setCellCount(short value) {
        cellCount = value;
    }

    /** rgdxaCenter: the cells' edges as Short values. */
    public ArrayList getOffsets() {
        return offsets;
    }

    /** rgTc80: the cells' TC80 records (RecordBlock). */
    public ArrayList getRecords() {
        return records;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // The stored size counts the bytes that follow plus one, so one is taken off.
        int size = AttributeNameTable.readUnsignedShort(reader) - 1;
        // The operand ends here, measured from just after the size field.
        long end = reader.getSource().getPosition() + size;
        cellCount = AttributeNameTable.readByteAsShort(reader);
        offsets.clear();
        records.clear();
        // Uses <= to read one edge more than cells. Example: 3 cells give 4 edges, 8 bytes.
        for (int i = 0; i <= cellCount; i++) {
            offsets.add(Short.valueOf(AttributeNameTable.readShort(reader)));
        }
        // Reading stops once a whole 20-byte TC80 no longer fits before the end.
        for (int i = 0; i < cellCount && reader.getSource().getPosition() + RecordBlock.MAX_ITEMS <= end; i++) {
            RecordBlock record = new RecordBlock();
            record.readWith(reader);
            records.add(record);
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Counts the byte for the cell count, 2 per edge and 20 per TC80. Example: 3 edges and 2
        // TC80s give 1+6+40=47, written as 48.
        int size = 1 + 2 * offsets.size() + RecordBlock.MAX_ITEMS * records.size();
        AttributeNameTable.writeShort(writer, size + 1);
        AttributeNameTable.writeUnsignedByte(writer, cellCount);
        for (Object offset : offsets) {
            AttributeNameTable.writeShort(writer, ((Short) offset).shortValue());
        }
        for (Object record : records) {
            ((RecordBlock) record).writeWith(writer);
        }
    }
}
