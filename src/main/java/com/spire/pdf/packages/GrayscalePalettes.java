package com.spire.pdf.packages;

/**
 * The palettes a grayscale TIFF image without one of its own is read through: 16 or 256 evenly
 * spaced gray levels, black first, or white first where white is zero (photometric
 * interpretation 0), as the two-entry palette of a bilevel image is.
 */
public final class GrayscalePalettes {
    private GrayscalePalettes() {
    }

    public static IntColors fourBit(boolean whiteIsZero) {
        return levels(16, whiteIsZero);
    }

    public static IntColors eightBit(boolean whiteIsZero) {
        return levels(256, whiteIsZero);
    }

    private static IntColors levels(int count, boolean whiteIsZero) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            // For example, with count 16 the step is 17, so i = 15 gives 255. i * 255 stays far
            // inside int.
            int gray = i * 255 / (count - 1);
            if (whiteIsZero) {
                // Reverses the ramp, so index 0 is white (255) and the last index is black.
                gray = 255 - gray;
            }
            // Every entry is opaque.
            colors[i] = 0xFF000000 | gray << 16 | gray << 8 | gray;
        }
        return new IntColors(colors);
    }
}
