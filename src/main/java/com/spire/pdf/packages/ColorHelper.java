package com.spire.pdf.packages;

/**
 * Default colours and packed-colour helpers: black foreground, white
 * background, and opaque ARGB values built from 8-bit components.
 */
public final class ColorHelper {

    private ColorHelper() {
    }

    /** The default foreground (bars, text): opaque black. */
    public static ArgbColor getDefaultForeColor() {
        return ArgbColor.black();
    }

    /** The default background: opaque white. */
    public static ArgbColor getDefaultBackColor() {
        return ArgbColor.white();
    }

    /** The default drawing colour: black. */
    public static Color3 getDefaultColor() {
        return Color3.black;
    }

    public static java.awt.Color toColor(ArgbColor color) {
        return ArgbColor.toColor(color);
    }

    /** The opaque packed ARGB value of 8-bit red, green and blue components. */
    public static int fromRgb(int red, int green, int blue) {
        // Each component is masked to 8 bits so it cannot spill into the others: fromRgb(255, 0,
        // 0) is 0xFFFF0000.
        return 0xFF000000 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF);
    }
}
