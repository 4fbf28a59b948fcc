package com.spire.pdf.packages;

/**
 * The two colour spaces of a source image that the JPEG encoder takes through a converting sink
 * (see PageRenderer): gray levels, and black and white. Both are read from the image's palette:
 * every colour of it gray (red, green and blue equal), and its bit depth one bit for black and
 * white, more for gray levels.
 */
public final class ColorSpaceChecks {
    private ColorSpaceChecks() {
    }

    public static boolean isGrayscale(BitmapSurface source) {
        // A grey palette at one bit counts only as black and white, so the two checks never both
        // hold.
        return hasGrayPalette(source) && source.getBitDepth() != 1;
    }

    public static boolean isBlackAndWhite(BitmapSurface source) {
        return hasGrayPalette(source) && source.getBitDepth() == 1;
    }

    private static boolean hasGrayPalette(BitmapSurface source) {
        Palette palette = source.getPalette();
        // No palette, or an empty one, counts as neither grey nor black and white.
        if (palette == null || palette.isEmpty()) {
            return false;
        }
        for (int color : palette.getColors()) {
            // The alpha bits are ignored, and only red, green and blue are compared.
            int red = (color >> 16) & 0xFF;
            int green = (color >> 8) & 0xFF;
            int blue = color & 0xFF;
            if (red != green || green != blue) {
                return false;
            }
        }
        return true;
    }
}
