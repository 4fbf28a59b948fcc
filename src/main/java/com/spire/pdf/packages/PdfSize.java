/*
 * Integer width and height held in a java.awt.Dimension. Static helpers convert from float sizes
 * by ceiling, truncation or rounding, add and subtract component by component, and compare. The
 * Dimension is shared, not copied: fromDimension wraps the caller's object and toDimension hands
 * the internal one back, so setters show through both. Clone copies into a fresh Dimension. EMPTY
 * is one shared instance, while empty() builds a new one on each call.
 */
package com.spire.pdf.packages;

import java.awt.Dimension;

@AnnotationMarker
public class PdfSize extends AbstractNumeric<PdfSize> {
    public static PdfSize EMPTY = new PdfSize();

    /**
     * The exact negation of isEqual: true as soon as either width or height differs.
     */
    public static boolean sizesDiffer(PdfSize left, PdfSize right) {
        return left.getWidth() != right.getWidth() || left.getHeight() != right.getHeight();
    }

    @Override
    public PdfSize Clone() {
        PdfSize copy = new PdfSize();
        // Copying goes through the setters into the copy's own new Dimension, so the clone shares
        // no storage with this size.
        this.CloneTo(copy);
        return copy;
    }

    @Override
    public void CloneTo(PdfSize target) {
        target.setWidth(this.getWidth());
        target.setHeight(this.getHeight());
    }

    @Override
    public String toString() {
        return StringFormatter.formatObjects("{{Width={0}, Height={1}}}", this.getWidth(), this.getHeight());
    }

    public static FloatPoint toPointF(PdfSize size) {
        return new FloatPoint(size.getWidth(), size.getHeight());
    }

    public static PdfSize ceilFrom(FloatSize size) {
        // Rounds up each component: a float size of 2.1 by 4.0 becomes 3 by 4.
        int width = (int) Math.ceil(size.getWidth());
        int height = (int) Math.ceil(size.getHeight());
        return new PdfSize(width, height);
    }

    public static PdfSize truncFrom(FloatSize size) {
        // The cast drops the fraction toward zero: 2.9 becomes 2 and -2.9 becomes -2.
        int width = (int) size.getWidth();
        int height = (int) size.getHeight();
        return new PdfSize(width, height);
    }

    public static PdfSize add(PdfSize left, PdfSize right) {
        return new PdfSize(left.getWidth() + right.getWidth(), left.getHeight() + right.getHeight());
    }

    public static PdfSize subtract(PdfSize left, PdfSize right) {
        return new PdfSize(left.getWidth() - right.getWidth(), left.getHeight() - right.getHeight());
    }

    @Override
    public boolean equals(Object other) {
        // With assertions enabled, a null argument fails here with an AssertionError instead of
        // reaching the null check that returns false.
        assert other != null;

        if (ObjectUtils.referenceEquals(null, other)) {
            return false;
        } else if (ObjectUtils.referenceEquals(this, other)) {
            return true;
        } else if (!(other instanceof PdfSize)) {
            return false;
        } else {
            return this.equalsSize((PdfSize) other);
        }
    }

    private PdfSize(Dimension dimension) {
        // Stores the reference as given; later changes through either holder affect both.
        this.dimension = dimension;
    }

    public static boolean equalSizes(PdfSize left, PdfSize right) {
        return left.equals(right);
    }

    public PdfSize(IntPoint point) {
        this(new Dimension(point.getX(), point.getY()));
    }

    public PdfSize(int width, int height) {
        this(new Dimension(width, height));
    }

    public static boolean isEqual(PdfSize left, PdfSize right) {
        return left.getWidth() == right.getWidth() && left.getHeight() == right.getHeight();
    }

    @PropertyFlags(enabled = false)
    public boolean isEmpty() {
        // Only a size whose width and height are both zero counts as empty; 0 by 5 does not.
        return this.getWidth() == 0 && this.getHeight() == 0;
    }

    public static Dimension toDimension(PdfSize size) {
        return size == null ? null : size.dimension;
    }

    public static PdfSize fromDimension(Dimension dimension) {
        // A null Dimension yields a new 0 by 0 size rather than null.
        return dimension == null ? new PdfSize(0, 0) : new PdfSize(dimension);
    }

    public static PdfSize difference(PdfSize left, PdfSize right) {
        return new PdfSize(left.getWidth() - right.getWidth(), left.getHeight() - right.getHeight());
    }

    public PdfSize() {
        this(new Dimension(0, 0));
    }

    public static PdfSize sum(PdfSize left, PdfSize right) {
        return new PdfSize(left.getWidth() + right.getWidth(), left.getHeight() + right.getHeight());
    }

    public static PdfSize fromSizeF(FloatSize size) {
        // Rounds to the nearest integer, so 2.6 by 3.2 becomes 3 by 3.
        int width = (int) MathExtensions.round(size.getWidth());
        int height = (int) MathExtensions.round(size.getHeight());
        return new PdfSize(width, height);
    }

    public static FloatSize toSizeF(PdfSize size) {
        return new FloatSize(size.getWidth(), size.getHeight());
    }

    private boolean equalsSize(PdfSize other) {
        return other.getWidth() == this.getWidth() && other.getHeight() == this.getHeight();
    }

    public static PdfSize empty() {
        return new PdfSize();
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    @Override
    public int hashCode() {
        // XOR of the two components, so 3 by 5 and 5 by 3 both hash to 6.
        return this.getWidth() ^ this.getHeight();
    }

    private Dimension dimension;

    public int getHeight() {
        return this.dimension.height;
    }

    public int getWidth() {
        return this.dimension.width;
    }

    public void setHeight(int height) {
        this.dimension.height = height;
    }

    public void setWidth(int width) {
        this.dimension.width = width;
    }
}
