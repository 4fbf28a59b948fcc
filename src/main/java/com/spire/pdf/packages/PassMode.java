package com.spire.pdf.packages;

/**
 * How a JPEG decompression pass uses the sample buffer: MAIN passes the samples straight through;
 * the others save the source, crank out the output from saved data, or do both.
 */
public enum PassMode {
    /**
     * MAIN uses no saved data.
     */
    MAIN,
    SAVE_SOURCE,
    CRANK_DEST,
    SAVE_AND_PASS
}
