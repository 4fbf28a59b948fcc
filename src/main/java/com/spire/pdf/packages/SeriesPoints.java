package com.spire.pdf.packages;

/**
 * The format of one data point of a chart series (a chart's data point element): its index in the
 * series, its shape properties (fill and line), its marker, whether a negative value
 * inverts the fill, how far a pie slice is pulled out (explosion, in percent of the radius), whether
 * a bubble is drawn in 3-D, and the picture options of a picture fill.
 */
public class SeriesPoints {
    private int index;
    private final BrushHandle shapeProperties = new BrushHandle();
    private final LayoutSettings marker = new LayoutSettings();
    /**
     * Defaults to true; a negative value inverts the fill unless set otherwise.
     */
    private boolean invertIfNegative = true;
    private int explosion;
    private boolean smooth;
    private PictureOptions pictureOptions;

    public SeriesPoints() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The point's shape properties: its fill and its line. */
    public BrushHandle getShapeProperties() {
        return shapeProperties;
    }

    /** The shape properties a point's line and legend key are drawn with (those of the point). */
    public BrushHandle getLineStyle() {
        // The same object as getShapeProperties; changes through one show in the other.
        return shapeProperties;
    }

    public LayoutSettings getMarker() {
        // getMarker, getMarkerStyle and getLayoutSettings all return this same instance.
        return marker;
    }

    /** The marker a point is drawn with. */
    public LayoutSettings getMarkerStyle() {
        return marker;
    }

    public LayoutSettings getLayoutSettings() {
        return marker;
    }

    public boolean isInvertIfNegative() {
        return invertIfNegative;
    }

    public void setInvertIfNegative(boolean invertIfNegative) {
        this.invertIfNegative = invertIfNegative;
    }

    /** Sets the explosion: how far the point's pie slice is pulled out, in percent of the radius. */
    public void setOrder(int explosion) {
        // The explosion is only stored here; drawing reads it through getSize.
        this.explosion = explosion;
    }

    /** The explosion of the point's pie slice, in percent of the radius. */
    public int getSize() {
        return explosion;
    }

    /** Whether the point's bubble is drawn in 3-D. */
    public boolean isSmooth() {
        return smooth;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public PictureOptions getPictureOptions() {
        return pictureOptions;
    }

    public void setPictureOptions(PictureOptions pictureOptions) {
        this.pictureOptions = pictureOptions;
    }
}
