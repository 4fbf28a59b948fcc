package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;

/**
 * Makes the Java image that holds pixels of a GDI+ style pixel format value: the bits per pixel
 * are bits 8 to 15 of the value, 0x10000 marks an indexed format, 0x40000 one with alpha and
 * 0x80000 one with premultiplied alpha. Formats of more than 8 bits a channel are held at 8.
 */
public final class ImageFactory {
    private ImageFactory() {
    }

    public static BufferedImage create(int width, int height, int pixelFormat) {
        // Example: 137224 is 0x21808, whose bits 8 to 15 give 0x18, that is 24 bits a pixel.
        switch (pixelFormat) {
            case 196865: // 1 bpp indexed
                return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY);
            case 197634: // 4 bpp indexed
                // A 16-entry palette makes TYPE_BYTE_BINARY pack 4 bits a pixel; the palette is a
                // grey ramp.
                return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY, grayPalette(4));
            case 198659: // 8 bpp indexed
                return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED);
            case 1052676: // 16 bpp grayscale
                return new BufferedImage(width, height, BufferedImage.TYPE_USHORT_GRAY);
            case 135173: // 16 bpp RGB 5-5-5
                return new BufferedImage(width, height, BufferedImage.TYPE_USHORT_555_RGB);
            case 135174: // 16 bpp RGB 5-6-5
                return new BufferedImage(width, height, BufferedImage.TYPE_USHORT_565_RGB);
            case 397319: { // 16 bpp ARGB 1-5-5-5
                DirectColorModel model = new DirectColorModel(16, 0x7C00, 0x03E0, 0x001F, 0x8000);
                return new BufferedImage(model, model.createCompatibleWritableRaster(width, height), false, null);
            }
            case 137224: // 24 bpp RGB
            // 48 bits a pixel is held at 8 bits a channel, in the same 24-bit image.
            case 1060876: // 48 bpp RGB
                return new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
            case 139273: // 32 bpp RGB
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            case 925707: // 32 bpp premultiplied ARGB
            // Likewise 64-bit premultiplied is held in a 32-bit premultiplied image.
            case 1851406: // 64 bpp premultiplied ARGB
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
            default: // 32 and 64 bpp ARGB, and any other format
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        }
    }

    // An even grey ramp of 2^bits entries.
    private static IndexColorModel grayPalette(int bits) {
        int size = 1 << bits;
        byte[] levels = new byte[size];
        for (int i = 0; i < size; i++) {
            // Levels run evenly from 0 to 255: with 16 entries each is i * 17, so 0, 17, up to
            // 255.
            levels[i] = (byte) (i * 255 / (size - 1));
        }
        return new IndexColorModel(bits, size, levels, levels, levels);
    }
}
