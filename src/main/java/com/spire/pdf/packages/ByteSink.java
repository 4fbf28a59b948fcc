package com.spire.pdf.packages;

/**
 * A sink that takes encoded image bytes a block at a time: {@link #write(byte[], int)} passes the
 * first bytes of a buffer, {@link #setCapacity(int)} reports how many rows (or samples) those bytes
 * completed, and {@link #flush()} ends the current group.
 */
public interface ByteSink {
    /**
     * Only the first length bytes of src are taken.
     */
    void write(byte[] src, int length);

    void setCapacity(int count);

    void flush();
}
