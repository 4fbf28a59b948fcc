package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/**
 * BufferedImage helpers of the image writers: a region copied out of an image, and an image
 * redrawn in a standard 8-bit-per-channel layout for encoders that take no other.
 */
public final class ImageCropper {
    private static int[] lookupTable;

    private ImageCropper() {
    }

    /**
     * An 8-bit sRGB sample as the 16-bit linear sample of the 48- and 64-bit pixel formats, 8192
     * being full (as {@link SampleConverter} reads it back).
     */
    public static int toCodePoint(byte sample) {
        double c = (sample & 0xFF) / 255.0;
        // The sRGB transfer function (IEC 61966-2-1), giving linear light from 0 to 1.
        double linear = c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
        // 255 gives 8192, 0 gives 0, and 128 gives about 0.2159 × 8192 = 1768.
        return (int) Math.round(linear * 8192.0);
    }

    /**
     * The premultiplied 16-bit linear samples of the 64-bit premultiplied format, indexed by an
     * 8-bit sRGB sample (bits 8 to 15) and an 8-bit alpha (bits 0 to 7). Each entry holds its
     * sample's low byte in bits 8 to 15 and its high byte in bits 0 to 7, so that writing the
     * entry's bits 8 to 15 first puts the sample low byte first.
     */
    public static synchronized int[] getLookupTable() {
        // The table is built once, lazily. Every caller gets the same array, so writing to it
        // changes it for all of them.
        if (lookupTable == null) {
            // 65536 entries: 256 samples times 256 alphas.
            int[] table = new int[65536];
            for (int sample = 0; sample < 256; sample++) {
                int linear = toCodePoint((byte) sample);
                for (int alpha = 0; alpha < 256; alpha++) {
                    // Adding 127 rounds the division by 255 to the nearest value: linear 8192 with
                    // alpha 128 gives 4112.
                    int value = (linear * alpha + 127) / 255;
                    // Byte-swapped: 8192 (0x2000) is stored as 0x0020.
                    table[sample << 8 | alpha] = (value & 0xFF) << 8 | (value >> 8 & 0xFF);
                }
            }
            lookupTable = table;
        }
        return lookupTable;
    }

    /** A copy (not a view) of the region of the image, clipped to the image bounds. */
    public static BufferedImage crop(BufferedImage image, int x, int y, int width, int height) {
        int left = Math.max(0, x);
        int top = Math.max(0, y);
        int right = Math.min(image.getWidth(), x + width);
        int bottom = Math.min(image.getHeight(), y + height);
        // The result is at least 1x1; a region wholly outside the image gives a blank
        // (zero-filled) image.
        int w = Math.max(1, right - left);
        int h = Math.max(1, bottom - top);
        WritableRaster region = image.getColorModel().createCompatibleWritableRaster(w, h);
        if (right > left && bottom > top) {
            // The child keeps the image's coordinates, so shifting by -left, -top moves it to the
            // region's origin.
            region.setRect(-left, -top, image.getRaster().createChild(left, top, w, h, left, top, null));
        }
        // The copy uses the same colour model but has no properties.
        return new BufferedImage(image.getColorModel(), region,
                image.isAlphaPremultiplied(), null);
    }

    /** The image redrawn as 8-bit RGB, with an alpha channel when the image has one. */
    public static BufferedImage toStandardImage(BufferedImage image) {
        // ARGB is chosen when the source has alpha, so its transparency survives the redraw.
        int type = image.getColorModel().hasAlpha()
                ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), type);
        Graphics2D g = result.createGraphics();
        try {
            g.drawImage(image, 0, 0, null);
        } finally {
            // The graphics are released in finally, even if drawImage throws.
            g.dispose();
        }
        return result;
    }
}
