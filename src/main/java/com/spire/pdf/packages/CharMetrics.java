package com.spire.pdf.packages;

/**
 * The metrics of one shown character in text space: its width, its advance along the line,
 * its height and its offset. EMPTY is all zeros.
 */
public class CharMetrics {

    /**
     * A shared instance with public mutable fields; writing to it changes it for every user.
     */
    public static final CharMetrics EMPTY = new CharMetrics();

    public double width;
    public double advance;
    public double height;
    public double offset;

    public CharMetrics() {
    }

    public CharMetrics(double width, double advance, double height, double offset) {
        this.width = width;
        this.advance = advance;
        this.height = height;
        this.offset = offset;
    }
}
