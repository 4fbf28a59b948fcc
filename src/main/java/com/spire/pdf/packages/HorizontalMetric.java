package com.spire.pdf.packages;

/**
 * This class represents a horizontal metric in the horizontal metric (hmtx) header.
 */
public final class HorizontalMetric {
    /**
     * Advance width.
     */
    public short advanceWidth;

    /**
     * Left side bearing.
     */
    public short leftSideBearing;

    /**
     * Constructor
     */
    public HorizontalMetric(short advWidth, short leftSideBear) {
        this.advanceWidth = advWidth;
        this.leftSideBearing = leftSideBear;
    }
    /**
     * Creates a HorizontalMetric instance.
     */
    public HorizontalMetric() {
        // Do nothing
    }
    /**
     * Reads the metric from the reader.
     * @param reader
     */
    public HorizontalMetric(BigEndianReader reader) {
        this.advanceWidth = reader.readShort();
        this.leftSideBearing = reader.readShort();
    }
    /**
     * Write data to writer
     * @param writer
     */
    public void writeTo(BigEndianWriter writer) {
        writer.writeShort(this.advanceWidth);
        writer.writeShort(this.leftSideBearing);
    }
}
