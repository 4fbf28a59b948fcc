package com.spire.pdf.packages;

/**
 * The piece table part of a Clx (Pcdt): after its type byte (2, written by ComplexTable), the
 * size of the piece table in bytes and the piece table itself.
 */
public class PieceTableBlock extends StreamContent {
    private long size;
    private PieceTable pieceTable;

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }

    public PieceTable getPieceTable() {
        return pieceTable;
    }

    public void setPieceTable(PieceTable value) {
        pieceTable = value;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        size = AttributeNameTable.readUnsignedInt(reader);
        // The byte count is read first because the piece table is built from it.
        pieceTable = new PieceTable(size);
        pieceTable.readWith(reader);
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The stored size is written as it is; it is not recomputed from the piece table.
        AttributeNameTable.writeUnsignedInt(writer, size);
        pieceTable.writeWith(writer);
    }
}
