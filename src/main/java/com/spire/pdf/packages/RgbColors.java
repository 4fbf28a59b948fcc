package com.spire.pdf.packages;

import java.awt.Color;

/**
 * Colors packed into an int as ARGB, as the color converters pass them.
 */
public final class RgbColors {
    private RgbColors() {
    }

    /** The color of a packed ARGB value. */
    public static Color toAwtColor(int argb) {
        // The true flag keeps the top byte as alpha rather than making the color opaque.
        return new Color(argb, true);
    }

    /** An opaque color packed from its red, green and blue components (0 to 255). */
    public static int packRgb(int red, int green, int blue) {
        // Each part is cut to eight bits; packRgb(255, 128, 0) is 0xFFFF8000.
        return 0xFF000000 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
    }

    /** An opaque color packed from its red, green and blue bytes. */
    public static int packRgbBytes(byte red, byte green, byte blue) {
        // The masks turn a byte of -1 into 255.
        return packRgb(red & 0xFF, green & 0xFF, blue & 0xFF);
    }

    /** The packed color made opaque. */
    public static int normalizeRgb(int argb) {
        return argb | 0xFF000000;
    }
}
