package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

/**
 * The device pixels a glyph covers when it is rasterized at a font size and resolution, with
 * the glyph's top, left and right bounds in pixels.
 */
public class PixelMap {

    private final double scale;
    private final Set<Long> pixels = new HashSet<Long>();
    private int top;
    private int left;
    private int right;

    /**
     * @param deviceDPI the device resolution, in dots per inch
     * @param fontSize  the font size, in points
     */
    public PixelMap(double deviceDPI, double fontSize) {
        // Pixels per em: 12 pt at 96 dpi gives 12 * 96 / 72 = 16.
        this.scale = fontSize * deviceDPI / 72.0;
    }

    /**
     * The em size in device pixels.
     */
    public double getScale() {
        return scale;
    }

    public void setPixel(int x, int y) {
        // x goes in the high 32 bits and y in the low; the mask keeps a negative y from spilling
        // into x.
        pixels.add(((long) x << 32) | (y & 0xFFFFFFFFL));
    }

    public boolean isSet(int x, int y) {
        return pixels.contains(((long) x << 32) | (y & 0xFFFFFFFFL));
    }

    public void setTop(int value) {
        top = value;
    }

    public void setLeft(int value) {
        left = value;
    }

    public void setRight(int value) {
        right = value;
    }
}
