package com.spire.pdf.packages;

/**
 * A field of a packed value: where its lowest bit is (offset) and how many bits it spans (width).
 */
public abstract class BitField
{
    public abstract int getOffset();

    public abstract void setOffset(int value);

    /**
     * Bits covered: offset 3 and width 4 span bits 3 to 6.
     */
    public abstract int getWidth();
}
