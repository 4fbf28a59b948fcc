/*
 * Keeps one colour as a single packed int: alpha in bits 24 to 31, then red, green and blue; the
 * factories pack it, the getters unpack it and equality and hashing compare the packed value
 * directly.
 */
package com.spire.pdf.packages;

/**
 * An ARGB colour value, as used for find-and-highlight drawing, convertible to and from AWT colours.
 */
public final class DrawColor {
    private final int argb;

    private DrawColor(int argb) {
        this.argb = argb;
    }

    public static DrawColor of(int red, int green, int blue) {
        return of(255, red, green, blue);
    }

    public static DrawColor of(int alpha, int red, int green, int blue) {
        // Each component is masked to its low 8 bits before shifting, so out-of-range input wraps
        // rather than spilling into a neighbour: of(255, 0, 128, 255) packs to 0xFF0080FF, and a
        // red of 256 becomes 0.
        return new DrawColor(((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }

    public static DrawColor fromAwt(java.awt.Color color) {
        return color == null ? null : new DrawColor(color.getRGB());
    }

    public static java.awt.Color toAwtColor(DrawColor color) {
        // The true flag makes AWT read the top byte as alpha instead of forcing the colour opaque.
        return color == null ? null : new java.awt.Color(color.argb, true);
    }

    public int getAlpha() {
        return (argb >>> 24) & 0xFF;
    }

    public int getRed() {
        return (argb >> 16) & 0xFF;
    }

    public int getGreen() {
        return (argb >> 8) & 0xFF;
    }

    public int getBlue() {
        return argb & 0xFF;
    }

    public int toArgb() {
        return argb;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DrawColor && ((DrawColor) obj).argb == argb;
    }

    @Override
    public int hashCode() {
        return argb;
    }
}
