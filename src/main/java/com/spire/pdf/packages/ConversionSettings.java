package com.spire.pdf.packages;

/**
 * Settings applied when a document is converted: how many pages go into each written part.
 */
public class ConversionSettings {
    /**
     * Stored as a short, so a value above 32767 cannot be set.
     */
    private short partPageCount;

    /** The number of pages written to each part of the converted document. */
    public short getPartPageCount() {
        return partPageCount;
    }

    public void setPartPageCount(short value) {
        partPageCount = value;
    }
}
