package com.spire.pdf.packages;

/**
 * A horizontal stem hint of a Type 1 glyph (hstem): the stem as the charstring gives it, from its
 * edge at {@code start} over {@code width}, and where hinting moves it to fit the pixel grid. The
 * rasterizer snaps the origin and the width; the stem's far edge stays where the charstring put it.
 * Points of the outline inside the stem are moved with it (see {@link LinearRange}, the vertical
 * counterpart).
 */
public class StemHint implements DoubleOperation {
    private final double start;
    private final double stemWidth;
    private double origin;
    private double span;
    private double width;

    /**
     * start and stemWidth keep the charstring's stem for good; only origin, span and width change
     * with hinting.
     */
    public StemHint(double origin, double width) {
        this.start = origin;
        this.stemWidth = width;
        this.origin = origin;
        this.span = width;
        this.width = width;
    }

    /** The stem's edge, moved by hinting. */
    public double getOrigin() {
        return origin;
    }

    public void setOrigin(double value) {
        this.origin = value;
    }

    /** The distance from the hinted edge to the far edge. */
    public double getSpan() {
        return span;
    }

    public void setSpan(double value) {
        this.span = value;
    }

    /** The stem's width, rounded by hinting. */
    public double getWidth() {
        return width;
    }

    public void setWidth(double value) {
        this.width = value;
    }

    /** The stem's far edge as the charstring gives it. */
    public double getEnd() {
        // Unchanged by hinting. Example: start 100 and width 20 give 120.
        return start + stemWidth;
    }

    /** How far hinting moved the stem's edge. */
    public double getShift() {
        return origin - start;
    }

    /** Whether the coordinate lies within the stem as the charstring gives it. */
    public boolean contains(double coordinate) {
        double tolerance = GlyphSettings.getInstance().getTolerance();
        // A negative width puts the far edge below the start; min and max keep both cases.
        // Example: start 100, width -20 and tolerance 0.5 take 79.5 to 100.5.
        double low = Math.min(start, start + stemWidth);
        double high = Math.max(start, start + stemWidth);
        return coordinate >= low - tolerance && coordinate <= high + tolerance;
    }

    @Override
    public boolean test(double coordinate) {
        return contains(coordinate);
    }

    /** Moves a coordinate inside the stem with it, kept within the hinted stem. */
    @Override
    public double transform(double coordinate) {
        // Example: start 100 and origin 102 shift 119 to 121. With width 18 the hinted stem ends
        // at 120, so the point goes to 120 minus range.
        double n = coordinate + getShift();
        double range = GlyphSettings.getInstance().getRange();
        // A positive width runs up from the origin and a negative one runs down, so the clamps
        // mirror each other.
        if (width > 0.0D) {
            if (n > origin + width) {
                n = origin + width - range;
            } else if (n < origin) {
                n = origin + range;
            }
        } else {
            if (n < origin + width) {
                n = origin + width + range;
            }
            if (n > origin) {
                n = origin - range;
            }
        }
        return n;
    }
}
