package com.spire.pdf.packages;

/**
 * Where a scan decoder stands: before the stream, at the start of a block, or inside one.
 */
public enum DecodePhase {
    /**
     * Reordering these constants changes their ordinal values and the order values() gives.
     */
    STREAM_START,
    BLOCK_START,
    RUNNING
}
