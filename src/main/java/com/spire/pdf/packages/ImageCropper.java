package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/**
 * BufferedImage helpers of the image writers: a region copied out of an image, and an image
 * redrawn in a standard 8-bit-per-channel layout for encoders that take no other.
 */
public final class ImageCropper {
    private ImageCropper() {
    }

    /** A copy (not a view) of the region of the image, clipped to the image bounds. */
    public static BufferedImage crop(BufferedImage image, int x, int y, int width, int height) {
        int left = Math.max(0, x);
        int top = Math.max(0, y);
        int right = Math.min(image.getWidth(), x + width);
        int bottom = Math.min(image.getHeight(), y + height);
        int w = Math.max(1, right - left);
        int h = Math.max(1, bottom - top);
        WritableRaster region = image.getColorModel().createCompatibleWritableRaster(w, h);
        if (right > left && bottom > top) {
            region.setRect(-left, -top, image.getRaster().createChild(left, top, w, h, left, top, null));
        }
        return new BufferedImage(image.getColorModel(), region,
                image.isAlphaPremultiplied(), null);
    }

    /** The image redrawn as 8-bit RGB, with an alpha channel when the image has one. */
    public static BufferedImage toStandardImage(BufferedImage image) {
        int type = image.getColorModel().hasAlpha()
                ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), type);
        Graphics2D g = result.createGraphics();
        try {
            g.drawImage(image, 0, 0, null);
        } finally {
            g.dispose();
        }
        return result;
    }
}
