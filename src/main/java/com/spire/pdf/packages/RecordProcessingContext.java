package com.spire.pdf.packages;

/**
 * The state of one pass over a metafile's records: how many records were handed on, and
 * whether the pass reached the end-of-file record.
 */
public class RecordProcessingContext {
    private int recordCount;
    private boolean endReached;

    public int getRecordCount() {
        return recordCount;
    }

    public void recordProcessed() {
        // Call once per record handed on; the count starts at 0.
        recordCount++;
    }

    public boolean isEndReached() {
        return endReached;
    }

    public void setEndReached(boolean value) {
        endReached = value;
    }
}
