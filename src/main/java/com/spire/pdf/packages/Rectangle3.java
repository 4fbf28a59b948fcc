package com.spire.pdf.packages;

/**
 * Describes a rectangular shape by its left, top, right and bottom coordinates.
 */
public final class Rectangle3 {


    /**
     * Top coordinate of the rectangle.
     */
    public int top;
    /**
     * Bottom coordinate of the rectangle.
     */
    public int bottom;
    /**
     * Left coordinate of the rectangle.
     */
    public int left;
    /**
     * Right coordinate of the rectangle.
     */
    public int right;


    /**
     * Getter for height.
     */
    public int getHeight() {
        return bottom - top;
    }


    public PdfPoint getLocation() {
        return new PdfPoint(left, top);
    }


    /**
     * Returns the size of the given rectangle.
     *
     * @param rect the rect.
     * @return the pdf size.
     */
    public static PdfSize toSize(Rectangle3 rect) {
        return new PdfSize(rect.right - rect.left, rect.bottom - rect.top);
    }


    @Override
    public String toString() {
        return StringHelper.
                formatObjects(MessageDecoder.decode(""),
                        getLocation(),
                        getSize());
    }


    /**
     * Creates a new rectangular shape object with values.
     *
     * @param left   The horizontal position.
     * @param top    The vertical position.
     * @param right  The right position.
     * @param bottom The bottom position.
     */
    public Rectangle3(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    /**
     * Converts a given rectangle instance into region.
     *
     * @param rect The rectangle
     * @return The converted region.
     */
    public static FloatRect toRectangle(Rectangle3 rect) {
        return FloatRect.fromLTRB(rect.left, rect.top, rect.right, rect.bottom);
    }


    /**
     * Getter for size.
     */
    public PdfSize getSize() {
        return new PdfSize(getWidth(), getHeight());
    }


    /**
     * Default (ctor).
     */
    public Rectangle3() {
    }


    /**
     * Creates a new instance from the bounds of the given rectangle.
     *
     * @param rect The shape to take the bounds from.
     * @return The new instance.
     */
    public static Rectangle3 fromRect(Rect rect) {
        Rectangle3 dstRect = new Rectangle3();

        dstRect.left = rect.getMinX();
        dstRect.right = rect.getMaxX();
        dstRect.top = rect.getMinY();
        dstRect.bottom = rect.getMaxY();

        return dstRect;
    }

    public static Rect toRect(Rectangle3 rect) {
        return Rect.fromCorners(rect.left, rect.top, rect.right, rect.bottom);
    }


    /**
     * Returns the width.
     *
     * @return int
     */
    public int getWidth() {
        return right - left;
    }


}
