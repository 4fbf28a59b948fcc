package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The shape anchors of a Word document's main text (PlcfSpa, [MS-DOC] 2.8.25): the character
 * positions of the anchors, one more than there are shapes (entries, Long values), and the
 * anchor of each shape (mappings, ShapeHolder, 26 bytes each).
 */
public class IndexHolder extends StreamContent {
    private static final int SHAPE_SIZE = 26;

    private ArrayList entries = new ArrayList();
    private ArrayList mappings = new ArrayList();
    private long length;

    public IndexHolder() {
    }

    /** An anchor table of the given length in bytes, to be read. */
    public IndexHolder(long length) {
        this.length = length;
    }

    public ArrayList getEntries() {
        return entries;
    }

    public ArrayList getMappings() {
        return mappings;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        for (Object entry : entries) {
            // Positions are kept as Long but written as 32-bit values. Entries must be Numbers.
            writer.writeInt((int) ((Number) entry).longValue());
        }
        for (Object mapping : mappings) {
            ((ShapeHolder) mapping).writeWith(writer);
        }
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // The table is 4(n + 1) + 26n = 30n + 4 bytes. 64 bytes give 2 shapes and 3 positions;
        // integer division drops stray trailing bytes.
        int count = (int) ((length - 4) / (4 + SHAPE_SIZE));
        // Cleared so that a second read replaces the lists instead of adding to them.
        entries.clear();
        mappings.clear();
        // <= reads count + 1 positions, one more than shapes.
        for (int i = 0; i <= count; i++) {
            msArrayList.add(entries, Long.valueOf(reader.readInt()));
        }
        for (int i = 0; i < count; i++) {
            ShapeHolder shape = new ShapeHolder();
            shape.readWith(reader);
            msArrayList.add(mappings, shape);
        }
    }
}
