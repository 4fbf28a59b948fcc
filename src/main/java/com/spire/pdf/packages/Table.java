package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A table of the document model written to a word-processing file: its rows ({@link Row}, whose
 * cells are {@link Cell}s), its width in twips, and whether it stands inside a cell of another
 * table.
 */
public class Table implements Visitable {
    private final ArrayList rows = new ArrayList();
    /**
     * True when the table stands inside a cell of another table; false until set.
     */
    private boolean nested;
    /**
     * Width in twips; as a short it holds at most 32767 twips.
     */
    private short width;

    public ArrayList getRows() {
        return rows;
    }

    public boolean isNested() {
        return nested;
    }

    public void setNested(boolean value) {
        nested = value;
    }

    public short getWidth() {
        return width;
    }

    public void setWidth(short value) {
        width = value;
    }

    @Override
    public void accept(Visitor visitor) {
        // Calls the visitor's overload for Table, so visitors tell tables apart without casts.
        visitor.visit(this);
    }
}
