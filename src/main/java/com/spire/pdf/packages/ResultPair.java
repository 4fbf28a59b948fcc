/*
 * Returns a SaltBytes table together with an int array of indices. Both are stored and returned as
 * the same references.
 */
package com.spire.pdf.packages;

public class ResultPair {
    private SaltBytes table;
    private int[] indices;

    public SaltBytes getTable() {
        return this.table;
    }

    public int[] getIndices() {
        return this.indices;
    }

    public ResultPair(SaltBytes table, int[] indices) {
        this.table = table;
        this.indices = indices;
    }
}
