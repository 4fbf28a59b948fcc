package com.spire.pdf.packages;

/**
 * Called for each record while a metafile is enumerated onto a graphics surface
 * (the dest points or rectangle given with it). Returns false to stop the enumeration.
 */
public interface RecordCallback {
    /**
     * Returning true goes on with the next record.
     */
    boolean onRecord(int recordType, int flags, int dataSize, byte[] data);
}
