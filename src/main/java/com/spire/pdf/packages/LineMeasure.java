package com.spire.pdf.packages;

/**
 * The vertical measure of a laid-out text line: the space the line takes (its height, line
 * spacing included), the distance from its top to its baseline, and the ascent of its text.
 */
public class LineMeasure {
    protected double space;
    protected double baseline;
    protected double ascent;

    /**
     * All three measures start at 0.
     */
    public LineMeasure() {
    }

    public LineMeasure(double space, double baseline, double ascent) {
        this.space = space;
        this.baseline = baseline;
        this.ascent = ascent;
    }

    /** The space the line takes, from its top to the top of the next line. */
    public double getSpace() {
        return space;
    }

    /** The height of the line: the space it takes. */
    public double getHeight() {
        // This is the same value as getSpace, so the line spacing is part of the height.
        return space;
    }

    /** The distance from the top of the line to its baseline. */
    public double getBaseline() {
        return baseline;
    }

    public double getAscent() {
        return ascent;
    }
}
