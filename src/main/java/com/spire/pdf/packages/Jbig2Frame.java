package com.spire.pdf.packages;

/**
 * One decoded JBIG2 page: rows of packed bits, most significant bit first, each row padded to a
 * byte, a set bit being a black pixel (ITU T.88).
 */
public class Jbig2Frame {
    private final int width;
    private final int height;
    private final byte[] data;

    public Jbig2Frame(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        // The array is kept as given, not copied.
        this.data = data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // The packed rows; with switchPixelColor every bit is inverted, so that a set bit is white,
    // as in a 1-bit indexed bitmap whose first colour is black.
    public byte[] getPixels(boolean switchPixelColor) {
        // Always returns a new array, so a caller can change it without touching the frame.
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // For example, 0xF0 becomes 0x0F. The padding bits at each row's end are inverted too.
            result[i] = switchPixelColor ? (byte) ~data[i] : data[i];
        }
        return result;
    }
}
