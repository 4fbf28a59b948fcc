package com.spire.pdf.packages;

// The colour variations the preset chart styles use: the accent colour slots of the theme, and a tint
// (toward white) or a shade (toward black) that keeps the given percentage of the colour.
public final class ColorModifiers {
    /** The theme's accent colours 1 to 6, which the series of a colourful style cycle through. */
    public static final int[] themeColor = new int[] { 4, 5, 6, 7, 8, 9 };

    private ColorModifiers() {
    }

    public static ColorModifier[] tint(double percent) {
        // The percent is divided by 100, so tint(75) keeps 0.75 of the colour.
        return new ColorModifier[] { new AxialPattern(ScaledFraction.fromFraction(percent / 100.0d)) };
    }

    /**
     * Each call returns a new one-element array, so callers may change it.
     */
    public static ColorModifier[] shade(double percent) {
        return new ColorModifier[] { new RadialPattern(ScaledFraction.fromFraction(percent / 100.0d)) };
    }
}
