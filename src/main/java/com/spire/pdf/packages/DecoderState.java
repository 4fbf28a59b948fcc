package com.spire.pdf.packages;

/**
 * The state of a run-length decoder: waiting for a first byte, holding a byte, expecting a repeat count, expecting the byte to repeat.
 */
public enum DecoderState {
    /**
     * Reordering these constants changes their ordinal values and the order values() gives.
     */
    START, HAVE_BYTE, COUNT, RUN
}
