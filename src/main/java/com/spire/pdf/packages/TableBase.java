package com.spire.pdf.packages;

/**
 * Base of a font table read from a tagged byte buffer (a table directory entry's data). Subclasses
 * read their fields from the buffer at fixed offsets and give an editor that builds a new table.
 */
public abstract class TableBase {
    protected TableTag tag;
    protected TableBuffer buf;
    // the editor, made once on first use by getEditor()
    protected TableEditor editor;

    /**
     * Keeps the buffer as given; subclasses read their fields from it at fixed offsets.
     */
    public TableBase(TableTag tag, TableBuffer buf) {
        this.tag = tag;
        this.buf = buf;
    }

    public TableTag getTag() {
        return this.tag;
    }

    public TableBuffer getBuffer() {
        return this.buf;
    }

    // Length in bytes of the table's data.
    public long getLength() {
        // Length and checksum come from the buffer, so they describe the bytes read, not changes
        // held in an editor.
        return this.buf.getLength();
    }

    public long getChecksum() {
        return this.buf.getChecksum();
    }

    public abstract TableEditor getEditor();
}
