package com.spire.pdf.packages;

/**
 * The arguments of a table's column-count request: the handler sets the number of columns the
 * table's data has.
 */
public class ColumnCountEventArgs extends EventArgs {
    /**
     * Stays 0 unless a handler sets it.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }
}
