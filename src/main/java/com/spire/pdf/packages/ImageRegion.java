/*
 * Holds a region of image data with its origin, bounds, index list, label and raw bytes, plus a
 * helper that copies a byte range.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

public abstract class ImageRegion {

    /**
     * Copies data[startPos] through data[startPos + length - 1] into a new array. A range that
     * runs past the end of data throws ArrayIndexOutOfBoundsException, and a negative length
     * throws NegativeArraySizeException.
     */
    public static byte[] copyBytes(byte[] data, int startPos, int length) throws ParseException4 {
        byte[] rtn = new byte[length];
        int i = 0;
        int ptr = startPos;
        while (i < length) {
            rtn[i++] = data[ptr++];
        }
        return rtn;
    }

    public Point origin;
    public Rectangle bounds;
    public int count;
    public int[] indices;

    public String label = null;
    public byte[] data;

    {
        data = null;
    }
}
