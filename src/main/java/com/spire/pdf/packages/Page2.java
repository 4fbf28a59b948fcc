/*
 * One page node in a content tree. It holds the size, tray, landscape flag and rotation, and its
 * children are the paths added through addPath.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageRotateAngle;

public class Page2 extends PathElementBase {

    @Override
    public void accept(ContentVisitor2 v) {
        // The visitor receives visitPage before any child and endPage after the last, so the page
        // boundary surrounds all of its content.
        v.visitPage(this);
        super.accept(v);
        v.endPage(this);
    }

    private FloatSize size = new FloatSize();
    private PdfPageRotateAngle rotation = PdfPageRotateAngle.Rotate_Angle_0;
    private static final int DEFAULT_TRAY = 0;
    private int tray = DEFAULT_TRAY;
    private boolean landscape;

    /** A copy of the page with everything it holds. */
    public Page2 getCopy() {
        return (Page2) copy();
    }

    public float getWidth() {
        return size.getWidth();
    }

    public Page2(FloatSize _size, int _tray, boolean _landscape) {
        size = _size;
        tray = _tray;
        landscape = _landscape;
    }

    /**
     * Leaves landscape false and rotation at Rotate_Angle_0.
     */
    public Page2(FloatSize _size, int _tray) {
        size = _size;
        tray = _tray;
    }

    public FloatSize getSize() {
        return size;
    }

    /**
     * Rounded through MathExtensions.roundToInt on each call; the stored size keeps its fractional
     * value.
     */
    public int getRoundedHeight() {
        return MathExtensions.roundToInt(getHeight());
    }

    /**
     * Uses DEFAULT_TRAY and leaves landscape false.
     */
    public Page2(float width, float height) {
        this(new FloatSize(width, height), DEFAULT_TRAY);
    }

    public float getHeight() {
        return size.getHeight();
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setRotation(PdfPageRotateAngle value) {
        rotation = value;
    }

    public int getTray() {
        return tray;
    }

    public int getRoundedWidth() {
        return MathExtensions.roundToInt(getWidth());
    }

    public PdfPageRotateAngle getRotation() {
        return rotation;
    }

    public void setSize(FloatSize value) {
        size = value;
    }

    /** Adds a path to the page's content. */
    public void addPath(BorderLine path) {
        addChild(path);
    }
}
