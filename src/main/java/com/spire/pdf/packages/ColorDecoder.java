package com.spire.pdf.packages;

/**
 * Reads the pixels of one row of packed image data for RgbaStream and IndexedColorStream:
 * readPixel gives the components of the pixel at the bit position it is passed and moves the
 * position past it, skipPixels steps over bytes the stream does not decode, resetRow starts a
 * new row; getComponentBits gives the bits of each component (the fourth is alpha).
 */
public interface ColorDecoder {
    /**
     * The position is held in an array so that the call can move the caller's value.
     */
    byte[] readPixel(byte[] data, int[] bitOffset);

    void resetRow();

    /**
     * bitOffset here is a plain int, so it is not advanced for the caller.
     */
    void skipPixels(byte[] buffer, int bufferOffset, int bitOffset, int length);

    short[] getComponentBits();
}
