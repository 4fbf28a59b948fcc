package com.spire.pdf.packages;

/**
 * One 8x8 block of a JPEG component: its 64 samples or, once transformed, its 64 coefficients
 * (DC first). Both views are the same array.
 */
public class BlockPlane {
    private short[] data = new short[64];

    public short[] getData() {
        // Returns the live array, so changes to it show in the block.
        return data;
    }

    public void setData(short[] value) {
        data = value;
    }

    public short[] getCoefficients() {
        // The same array as getData, read as coefficients once the block is transformed.
        return data;
    }
}
