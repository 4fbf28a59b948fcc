package com.spire.pdf.packages;

/**
 * A line of laid-out text as a block of columns places it (LineLayout is one): its spans, its
 * offset from the block top, whether it was placed, and its left bound once aligned.
 */
public interface LayoutLine {
    /** The spans the line is measured by. */
    SpanSource getPaint();

    /** The line's offset from the top of its block. */
    double getOffsetX();

    void setMiterLimit(double value);

    boolean isFilled();

    void setStroked(boolean value);

    boolean isStroked();

    /** Whether the line fitted into its column. */
    void setFilled(boolean value);

    /** The left bound the line was aligned from. */
    double getLineWidth();

    /**
     * Pairs with getLineWidth, which is documented as the left bound the line was aligned from.
     */
    void setLineWidth(double value);

    /** Places the spans between the bounds with the alignment. */
    void setPosition(Alignment alignment, double leftBound, double endX);

    ContentNode getFill();
}
