package com.spire.pdf.packages;

/**
 * Filters or unfilters one row of PNG predictor data: reads inBPR bytes of data from inIndex and
 * writes resBPR bytes of result from resIndex.
 */
public interface RowFilter {
    /**
     * Indexes are long, though Java arrays index by int only.
     */
    void filterRow(byte[] data, long inIndex, int inBPR, byte[] result, long resIndex, int resBPR);
}
