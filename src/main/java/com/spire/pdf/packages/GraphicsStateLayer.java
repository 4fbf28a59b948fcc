package com.spire.pdf.packages;

/**
 * The state of one drawing layer as TrackedStateWrapper reads and forwards it: a value, its
 * matrices and bounds, its opacity and alpha, and the extent of what it holds.
 */
public interface GraphicsStateLayer extends NavigableState {

    Object getValue();

    void setValue(Object value);

    // Gets the transformation matrix.
    PathGeometry2 getMatrix();

    // Gets the origin.
    PathGeometry2 getOrigin();

    /**
     * The parameter is the current transformation matrix; the result is a separate PathGeometry2,
     * not a change to this layer.
     */
    PathGeometry2 transform(PathGeometry2 currentTransformationMatrix);

    // Gets the graphics transformation.
    PdfContext getTransform();

    // Sets the graphics transformation.
    void setTransform(PdfContext value);

    // Gets the bounding rectangle.
    Bounds getBounds();

    // Sets the bounding rectangle.
    void setBounds(Bounds value);

    double getOpacity();

    void setOpacity(double value);

    double getAlpha();

    void setAlpha(double value);

    /**
     * The four extents have separate setters, and nothing declared here ties MinX to MaxX or MinY
     * to MaxY.
     */
    double getMinX();

    void setMinX(double value);

    double getMinY();

    void setMinY(double value);

    double getMaxX();

    void setMaxX(double value);

    double getMaxY();

    void setMaxY(double value);
}
