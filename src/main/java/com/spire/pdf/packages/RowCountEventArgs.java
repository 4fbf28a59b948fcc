package com.spire.pdf.packages;

/**
 * Asks the handler for the number of rows of a table; the handler sets it.
 */
public class RowCountEventArgs {
    /**
     * Stays 0 when the handler sets nothing.
     */
    private int count;

    public RowCountEventArgs() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }
}
