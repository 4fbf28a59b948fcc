package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The Clx of a Word binary document's table stream: the property groups (Pcr, type byte 1) that
 * complex piece modifiers point at, then the piece table (Pcdt, type byte 2).
 */
public class ComplexTable extends StreamContent {
    private static final int PROPERTY_GROUP = 1;
    private static final int PIECE_TABLE = 2;

    public ArrayList entries = new ArrayList();
    public PieceTableBlock table;

    @Override
    public void readContent(ByteStreamReader reader) {
        // Each Pcr follows its own type byte of 1. All the groups come before the single piece
        // table.
        int type = reader.readByte();
        while (type == PROPERTY_GROUP) {
            PropertyRecord entry = new PropertyRecord();
            entry.readWith(reader);
            msArrayList.add(entries, entry);
            type = reader.readByte();
        }
        // The byte that ended the loop is taken as the piece table's type byte; its value is not
        // compared with 2.
        table = new PieceTableBlock();
        table.readWith(reader);
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Groups are written back in the order they were read, so modifiers that point at a group
        // by its place still find it.
        Iterator itr = entries.iterator();
        while (itr.hasNext()) {
            writer.writeByte(PROPERTY_GROUP);
            ((PropertyRecord) itr.next()).writeWith(writer);
        }
        writer.writeByte(PIECE_TABLE);
        table.writeWith(writer);
    }
}
