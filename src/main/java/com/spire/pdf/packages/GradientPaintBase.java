package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.GradientStop;

import java.awt.Rectangle;

/**
 * The base of a gradient paint ({@link GradientPaint3}): the stops the gradient runs through, its
 * style, the scales of its run and the area it covers; each kind says its paint type and whether
 * its gradient is closed.
 */
public abstract class GradientPaintBase {
    /** The gradient stops. */
    protected GradientStop[] stops;
    /** The gradient style. */
    protected int style;
    /** The horizontal scale of the gradient. */
    protected float scaleX;
    /** The vertical scale of the gradient. */
    protected float scaleY;
    /** The area that the gradient covers. */
    protected Rectangle area;

    /** The type of paint the object uses. */
    public abstract int getKind();

    /** Whether the gradient is closed. */
    public abstract boolean getIsClosed();
}
