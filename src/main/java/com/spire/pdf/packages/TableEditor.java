package com.spire.pdf.packages;

/**
 * Editor of a font table: holds a copy of the table's fields, marks itself dirty when one is set,
 * and builds a new table from them (null where the table has no editor).
 */
public abstract class TableEditor {
    /**
     * True once any field has been set.
     */
    protected boolean dirty;

    public boolean isDirty() {
        return this.dirty;
    }

    public abstract TableBase build();
}
