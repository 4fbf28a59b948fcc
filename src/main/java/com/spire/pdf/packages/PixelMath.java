package com.spire.pdf.packages;

/**
 * Per-pixel color arithmetic shared by the pixel converters ({@link BaseColorConverter}): Rec. 709
 * luminance, RGB to Y,Cb,Cr (JPEG/JFIF coefficients), RGB to and from C,M,Y,K and 5-bit channels.
 */
public final class PixelMath {
    private PixelMath() {
    }

    /** The luminance of an RGB color, with the Rec. 709 weights the gray filters use. */
    public static int luminance(int r, int g, int b) {
        // The weighted sum is truncated, never rounded up.
        return (int) (0.2126 * r + 0.7152 * g + 0.0722 * b);
    }

    public static byte toY(int r, int g, int b) {
        return clamp(0.299 * r + 0.587 * g + 0.114 * b);
    }

    public static byte toCb(int r, int g, int b) {
        // The 128 offset centres the chroma: any gray, such as (100, 100, 100), gives Cb 128.
        return clamp(-0.16874 * r - 0.33126 * g + 0.5 * b + 128.0);
    }

    public static byte toCr(int r, int g, int b) {
        return clamp(0.5 * r - 0.41869 * g - 0.08131 * b + 128.0);
    }

    private static byte clamp(double value) {
        // Rounds half up, then clamps to 0..255; a byte holds values above 127 as negatives, so
        // readers mask with 0xFF.
        int v = (int) (value + 0.5);
        return (byte) (v < 0 ? 0 : (v > 255 ? 255 : v));
    }

    /**
     * Red from a cyan and a black sample stored inverted (255 is no ink), as CmykToRgbConverter
     * reads them: 255 * (1 - c) * (1 - k) with c = 1 - cyan / 255.
     */
    public static int cmykToRed(int cyan, int black) {
        return fromInk(cyan, black);
    }

    public static int cmykToGreen(int magenta, int black) {
        return fromInk(magenta, black);
    }

    public static int cmykToBlue(int yellow, int black) {
        return fromInk(yellow, black);
    }

    private static int fromInk(int ink, int black) {
        // The samples are already inverted ink, so their product gives the colour directly: cyan
        // 255 with black 255 gives red 255, and black 0 gives 0.
        double value = 255.0 * (ink / 255.0) * (black / 255.0);
        return (int) MathExtensions.max(0.0, MathExtensions.min(255.0, value));
    }

    /**
     * Writes the C,M,Y,K bytes of an RGB color at target[offset], as CmykRgbTransform computes
     * them, and returns the offset after them.
     */
    public static int writeCmyk(int r, int g, int b, byte[] target, int offset) {
        double c = 1.0 - r / 255.0;
        double m = 1.0 - g / 255.0;
        double y = 1.0 - b / 255.0;
        // K is the smallest of c, m and y; pure black gives k = 1.
        double k = MathExtensions.min(MathExtensions.min(MathExtensions.min(1.0, c), m), y);
        double cyan;
        double magenta;
        double yellow;
        // For black, 1 - k is zero, so the division is skipped and only K is set.
        if (MathExtensions.abs(k - 1.0) < 0.001) {
            cyan = magenta = yellow = 0.0;
        }
        else {
            // Example: red (255, 0, 0) gives k = 0 and C, M, Y, K = 0, 255, 255, 0.
            cyan = (c - k) / (1.0 - k);
            magenta = (m - k) / (1.0 - k);
            yellow = (y - k) / (1.0 - k);
        }
        // Values are truncated, not rounded, before the byte cast.
        target[offset++] = (byte) (int) MathExtensions.max(0.0, MathExtensions.min(255.0, 255.0 * cyan));
        target[offset++] = (byte) (int) MathExtensions.max(0.0, MathExtensions.min(255.0, 255.0 * magenta));
        target[offset++] = (byte) (int) MathExtensions.max(0.0, MathExtensions.min(255.0, 255.0 * yellow));
        target[offset++] = (byte) (int) MathExtensions.max(0.0, MathExtensions.min(255.0, 255.0 * k));
        return offset;
    }

    /** A 5-bit channel scaled to 0..255. */
    public static int expand5(int value) {
        // Rounds to nearest: 31 gives 255, 16 gives 132.
        return (int) (value * (255.0 / 31) + 0.5);
    }

    /** A 0..255 channel scaled to 5 bits. */
    public static int reduce5(int value) {
        // Rounds to nearest: 255 gives 31, 128 gives 16.
        return 0x1F & (int) (value / (255.0 / 31) + 0.5);
    }
}
