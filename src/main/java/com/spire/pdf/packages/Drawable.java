package com.spire.pdf.packages;

/**
 * The common type of the parts of a drawing: nodes, paths, geometries, strokes and the drawing
 * states they are drawn with. No caller uses a member through this type.
 */
public interface Drawable {
}
