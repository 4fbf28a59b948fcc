package com.spire.pdf.packages;

/**
 * One pixel of an image row: its colour component values and how many bits each takes.
 */
public class ComponentInfo {
    private final byte bitDepth;
    private final short[] values;

    public ComponentInfo(short[] values, int bitDepth) {
        // The array is kept, not copied.
        this.values = values;
        // Narrowed to a byte, so a depth above 127 would read back negative.
        this.bitDepth = (byte) bitDepth;
    }

    /** The bits each component takes. */
    public byte getBitDepth() {
        return bitDepth;
    }

    /** The number of colour components of the pixel. */
    public byte getComponentCount() {
        return (byte) values.length;
    }

    public short getValue(int component) {
        // Components count from 0; an index out of range throws ArrayIndexOutOfBoundsException.
        return values[component];
    }
}
