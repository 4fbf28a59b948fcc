package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The piece table of a Word binary document (PlcPcd): the character positions where the pieces
 * of the text start (and the end of the last), then one 8-byte piece descriptor (Section) each.
 */
public class PieceTable extends CountedItemList {

    public PieceTable(long cbPlc) {
        super(cbPlc);
        // The count is the descriptor size, 8 bytes; getSize and readTrailingItem both use it.
        this.setCount(8L);
    }

    public ArrayList getPositions() {
        return leadingItems;
    }

    public ArrayList getPieces() {
        return trailingItems;
    }

    /** The size in bytes: 4 per position and 8 per piece descriptor. */
    public long getSize() {
        // Example: 3 positions and 2 pieces take 12 + 16 = 28 bytes.
        return 4L * leadingItems.size() + getCount() * trailingItems.size();
    }

    @Override
    public Object readLeadingItem(ByteStreamReader reader) {
        return AttributeNameTable.readValue(reader);
    }

    @Override
    public Object readTrailingItem(ByteStreamReader reader) {
        long currentOffset = reader.getSource().getPosition();
        Section piece = new Section();
        piece.readWith(reader);
        // move the stream to the start of the next descriptor
        reader.getSource().setPosition(currentOffset + getCount());
        return piece;
    }

    @Override
    public void writeLeadingItem(PdfWriter2 writer, Object cp) {
        AttributeNameTable.writeCp(writer, (Long) cp);
    }

    @Override
    public void writeTrailingItem(PdfWriter2 writer, Object piece) {
        ((Section) piece).writeWith(writer);
    }
}
