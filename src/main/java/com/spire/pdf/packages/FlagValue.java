package com.spire.pdf.packages;

// Hidden-string holder: decodeString, getMessage, of are stand-ins that return the empty string.

/**
 * The pixels of a locked region of a bitmap: its width and height, pixel format, the stride
 * (bytes from one row to the next) and a handle to the first byte of the first row.
 */
public class FlagValue {
    private int width;
    private int height;
    private int pixelFormat;
    private int stride;
    private int reserved;
    /**
     * Never null, because the default and setData both fall back to HandleValue.EMPTY.
     */
    private HandleValue scan0 = HandleValue.EMPTY;

    public FlagValue() {
    }

    /**
     * reserved is set only here, and no setter changes it.
     */
    public FlagValue(int width, int height, int pixelFormat, int stride, int reserved, byte[] data) {
        this.width = width;
        this.height = height;
        this.pixelFormat = pixelFormat;
        this.stride = stride;
        this.reserved = reserved;
        this.scan0 = new HandleValue(IntPairKey.wrap(data));
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    public void setPixelFormat(int value) {
        pixelFormat = value;
    }

    /** The bytes the region's rows take: the stride times the height. */
    public int getSize() {
        // The stride may be negative, and only its size counts. Example: stride -40 and height 10
        // give 400.
        return Math.abs(stride) * height;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int value) {
        stride = value;
    }

    public int getReserved() {
        return reserved;
    }

    /** The handle to the first pixel row. */
    public HandleValue getData() {
        return scan0;
    }

    public void setData(HandleValue value) {
        scan0 = value == null ? HandleValue.EMPTY : value;
    }

    /**
     * getData, getDataPointer, getBuffer and getDataHandle all return the same handle.
     */
    public HandleValue getDataPointer() {
        return scan0;
    }

    public HandleValue getBuffer() {
        return scan0;
    }

    public HandleValue getDataHandle() {
        return scan0;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String of(String s) {
        return "";
    }
}
