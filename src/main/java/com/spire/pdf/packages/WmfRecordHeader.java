package com.spire.pdf.packages;

/**
 * The header of one Windows metafile record: its size in 16-bit words
 * (header included) and its function number.
 */
public class WmfRecordHeader {
    private long size;
    private int recordType;
    private long position;

    /**
     * Size is counted in 16-bit words, not bytes.
     */
    public WmfRecordHeader(long position, long size, int recordType) {
        this.position = position;
        this.size = size;
        this.recordType = recordType;
    }

    // Record function (META_xxx); 0 ends the metafile.
    public int getRecordType() {
        return recordType;
    }

    // Size of the record in 16-bit words.
    public long getSize() {
        return size;
    }

    // Stream position of the record's first byte.
    public long getPosition() {
        return position;
    }

    // Stream position just past the record.
    public long getEnd() {
        // Words are 2 bytes: a 5-word record at position 100 ends at 110.
        return position + size * 2L;
    }
}
