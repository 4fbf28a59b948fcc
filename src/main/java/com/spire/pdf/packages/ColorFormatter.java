package com.spire.pdf.packages;

/**
 * Converts between the two ARGB colour types: Color3, what the renderer paints with, and
 * ArgbColor, the colour of the layout and record model. Both hold alpha, red, green and blue.
 */
public final class ColorFormatter {
    private ColorFormatter() {
    }

    public static Color3 fromColorSpace(ArgbColor color) {
        // Red, green and blue are masked to 0..255; alpha is passed as getAlphaValue gives it.
        return new Color3(color.getAlphaValue(), color.getRed() & 0xFF, color.getGreen() & 0xFF, color.getBlue() & 0xFF);
    }

    public static ArgbColor toColorSpace(Color3 color) {
        // The Color3 getters are passed straight through, unmasked.
        return ArgbColor.fromArgb(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
    }
}
