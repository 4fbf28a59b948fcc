package com.aspose.email.internal.emftypes;

/**
 * Reads the parts of an EMF+ pixel format value: bits 8-15 hold the bits per pixel, bit 16 is set for
 * an indexed (palette) format, bit 17 for a GDI format, bit 18 when there is alpha, bit 19 for
 * premultiplied alpha, bit 20 for 16 bits a channel.
 */
public final class PixelFormatHelper {

    public static final int INDEXED = 0x00010000;
    public static final int GDI = 0x00020000;
    public static final int ALPHA = 0x00040000;
    public static final int PREMULTIPLIED_ALPHA = 0x00080000;
    public static final int EXTENDED = 0x00100000;

    private PixelFormatHelper() {
    }

    public static boolean hasFlag(int pixelFormat, int flag) {
        // Every bit of flag must be set, so passing several flags at once asks for all of them.
        return (pixelFormat & flag) == flag;
    }

    /**
     * True when the pixels are indexes into a palette.
     */
    public static boolean isIndexed(int pixelFormat) {
        return hasFlag(pixelFormat, INDEXED);
    }

    /**
     * The number of bits a pixel takes (1, 4, 8, 16, 24, 32, 48 or 64).
     */
    public static int getBitsPerPixel(int pixelFormat) {
        // Bits 8-15. For example, 0x00021808 gives 0x18, which is 24.
        return (pixelFormat >> 8) & 0xFF;
    }
}
