package com.spire.pdf.packages;

/**
 * A run of path points addressed by index, as CompositePath joins several of them into one:
 * each point has a position, a visibility and a transform, and the run answers for its
 * segments' boxes and bounds.
 */
public interface PathSegment2 {
    /** The container the run belongs to, or null. */
    PathContainer getContainer();

    /** The int values of count points from index, written into iArr (made if null). */
    int[] getIntValues(int index, int count, int[] iArr);

    /** The coordinates (two a point) of count points from index, written into fArr (made if null). */
    float[] getFloatValues(int index, int count, float[] fArr);

    /**
     * The point is addressed by its index within this run. For getFloatValues, count 3 fills six
     * floats.
     */
    void setPosition(int index, FloatPoint point);

    FloatPoint getPosition(int index);

    void setVisible(int index, boolean visible);

    boolean isVisible(int index);

    void setTransform(int index, AffineMatrix2 transform);

    AffineMatrix2 getTransform(int index);

    /** The number of points in the run. */
    int getLength();

    FloatRect getCurve(int index);

    PdfPath2 getSegmentBox(int index);

    PdfPath2 getBoundingBox();

    PdfPath2 hitTest(float x, float y);

    PdfPath2 getTrackBox(int index);

    PdfPath2 getSegmentAt(int index);

    int indexOfSegment(int index);

    FloatRect getBounds();

    FloatRect getInnerBounds();

    FloatRect extractSegment(AttributeMap2 iterator);
}
