package com.spire.pdf.packages;

/**
 * The JPEG encoder's coefficient stage: turns rows of component samples into coefficient blocks
 * and hands them to the entropy encoder, either straight through or over a buffered image.
 */
public interface CoefficientController {
    /** Starts a pass that uses the sample buffer as the mode says. */
    void setMode(PassMode targetMode);

    /**
     * Processes the next row of MCUs from the component sample rows (indexed [component][row][sample]).
     * Returns false when the encoder is suspended, to be called again with the same data.
     */
    boolean decode(byte[][][] data);
}
