package com.spire.pdf.packages;

/**
 * The components of the current JPEG scan: the component identifiers the scan header names, and
 * the band (frame component) index of each block of a minimum coded unit, with their count.
 */
public class ScanBandSpec {
    /** Identifiers of the components the scan header names, in its order. */
    public int[] indices;

    /**
     * Sized to the plane count. Only the first count entries hold the bands of the current MCU.
     */
    private int[] blockBands = new int[CodecConstants.PLANE_COUNT];

    private int count;

    public ScanBandSpec(int[] indices) {
        this.indices = indices;
    }

    /** The band index of each block of a minimum coded unit (the first {@link #getCount()} hold). */
    public int[] getIndices() {
        return blockBands;
    }

    /**
     * Replaces the array as given. The count is set separately.
     */
    public void setIndices(int[] value) {
        blockBands = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }
}
