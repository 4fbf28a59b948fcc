package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

/**
 * Reads the device-dependent bitmap (Bitmap16) of a metafile's blit records: the type, width,
 * height and bytes per row (16-bit words), the planes and bits per pixel (bytes), then the rows
 * from the top, each padded to its byte count. A monochrome bitmap's 0 bits are black and its 1
 * bits white; 24- and 32-bit pixels are blue, green, red; other depths have no palette and are read
 * as grey levels.
 */
public final class Bitmap16Reader {
    private Bitmap16Reader() {
    }

    /** The size of a Bitmap16 header in bytes. */
    public static final int HEADER_SIZE = 10;

    public static BufferedImage read(byte[] data, int offset, int end) {
        int width = BinaryCodec.readShort(data, offset + 2);
        int height = BinaryCodec.readShort(data, offset + 4);
        int widthBytes = BinaryCodec.readShort(data, offset + 6);
        int bitsPixel = data[offset + 9] & 0xFF;
        if (width <= 0 || height <= 0) {
            return null;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int bits = offset + HEADER_SIZE;
        int maxLevel = (1 << Math.min(bitsPixel, 16)) - 1;
        for (int y = 0; y < height; y++) {
            int row = bits + y * widthBytes;
            for (int x = 0; x < width; x++) {
                int rgb;
                if (bitsPixel == 24 || bitsPixel == 32) {
                    int p = row + x * (bitsPixel / 8);
                    if (p + 2 >= end) {
                        return image;
                    }
                    rgb = (data[p + 2] & 0xFF) << 16 | (data[p + 1] & 0xFF) << 8 | (data[p] & 0xFF);
                } else {
                    int bit = x * bitsPixel;
                    int p = row + bit / 8;
                    if (p >= end) {
                        return image;
                    }
                    int value;
                    if (bitsPixel >= 8) {
                        value = data[p] & 0xFF;
                        if (bitsPixel == 16 && p + 1 < end) {
                            value = (data[p] & 0xFF) | (data[p + 1] & 0xFF) << 8;
                        }
                    } else {
                        value = ((data[p] & 0xFF) >> (8 - bitsPixel - bit % 8)) & maxLevel;
                    }
                    int level = maxLevel == 0 ? 0 : value * 255 / maxLevel;
                    rgb = level << 16 | level << 8 | level;
                }
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }
}
