package com.spire.pdf.packages;

/**
 * The paint properties that the SVG renderer gathers from a node's style and attributes before it
 * builds the node's pen and fill: fill opacity, the stroke (whether given, its colour, opacity,
 * widths, dashes, join and cap) and the vertical scale of the node's transform.
 * A value of -1 (0 for the opacities) means the property was not given.
 */
public class ShapeStyle2 {
    /** The fill opacity; 0 where none was given. */
    public float scaleX;

    /** Whether a stroke colour was given (not "none"). */
    public boolean enabled;

    /** The stroke colour. */
    public Color3 lineCap;

    /** The stroke opacity; 0 where none was given. */
    public float offset;

    /** The width the pen is made with, before the transform's scale; SVG's default is 1. */
    public float angle = 1.0F;

    /** The vertical scale of the node's transform, by which the stroke width is scaled. */
    public float scaleY = 1.0F;

    /** The dash lengths; empty for a solid line. */
    public float[] dashArray = new float[0];

    /** A width set on the pen as given, without the transform's scale; -1 where none was given. */
    public float lineWidth = -1.0F;

    /** The line join; -1 where none was given. */
    public int index = -1;

    /** The line cap; -1 where none was given. */
    public int length = -1;
}
