package com.spire.pdf.packages;

import java.awt.Stroke;
import java.awt.geom.AffineTransform;

public interface StrokeFactory {

    /** create a template stroke based on stroke parameters and information about how it's used
     @return a Stroke that implements the desired behaviour.
     */
    public Stroke createStroke(float width, int startCap, int endCap, int join, float miter,
                               float[] dash, float phase, int outputMode,
                               AffineTransform fontMatrix, AffineTransform transform,
                               int decompFlags, PdfGraphics g);

    /**
     * Create a stroke without an output mode or graphics context.
     *
     */
    public Stroke createSimpleStroke(float width, int startCap, int endCap, int join, float miter,
                                     float[] dash, float phase,
                                     AffineTransform fontMatrix, AffineTransform transform,
                                     int decompFlags);
}
