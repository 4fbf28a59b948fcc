package com.spire.pdf.packages;

/**
 * One 8x8 block of a JPEG component's quantized DCT coefficients, in natural order (DC first).
 */
public class CoefficientBlock {

    /**
     * Always 64 entries, one per coefficient; get and set index them directly, 0 to 63.
     */
    public short[] data = new short[64];

    public short get(int index) {
        return data[index];
    }

    public void set(int index, short value) {
        data[index] = value;
    }
}
