package com.spire.pdf.tables;

/**
 * The data of the start of the layout of a table's row: the handler may cancel the layout of the
 * table from this row on, or skip the row.
 */
public class BeginRowLayoutEventArgs {
    private final int rowIndex;
    /**
     * Both flags start false, so the row is laid out unless a handler sets one.
     */
    private boolean cancel;
    private boolean skip;

    /**
     * The row index is fixed; a handler can change only cancel and skip.
     */
    public BeginRowLayoutEventArgs(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public boolean getCancel() {
        return cancel;
    }

    public void setCancel(boolean value) {
        cancel = value;
    }

    public boolean getSkip() {
        return skip;
    }

    public void setSkip(boolean value) {
        skip = value;
    }
}
