package com.spire.pdf.packages;

/**
 * Whether a page writer has an open text run (IDLE) or none (NONE).
 */
public enum WriterState {
    /**
     * Ordinals follow declaration order: NONE is 0, IDLE is 1.
     */
    NONE, IDLE
}
