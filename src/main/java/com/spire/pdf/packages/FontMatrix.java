package com.spire.pdf.packages;

/**
 * A font's FontMatrix [a b c d e f]: maps glyph space to text space (Type 1 and CFF fonts,
 * Adobe TN 5176); 1 / a is the font's units per em.
 */
public class FontMatrix {
    /**
     * The six fields are final, so a matrix never changes; multiply returns a new one.
     */
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;

    public FontMatrix(double a, double b, double c, double d, double e, double f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** This matrix followed by {@code other}: a point is mapped by this one, then by {@code other}. */
    public FontMatrix multiply(FontMatrix other) {
        // For example, DEFAULT.multiply([12 0 0 12 0 0]) gives [0.012 0 0 0.012 0 0]: a 1000-unit
        // glyph becomes 12 units.
        return new FontMatrix(
                a * other.a + b * other.c,
                a * other.b + b * other.d,
                c * other.a + d * other.c,
                c * other.b + d * other.d,
                e * other.a + f * other.c + other.e,
                e * other.b + f * other.d + other.f);
    }

    /** The horizontal scale of glyph space (the matrix's a). */
    public double getScale() {
        // Only a is read, so any skew or rotation in b and c is left out of the scale.
        return a;
    }
}
