package com.spire.pdf.packages;

/**
 * A bounding box of a layer type's implementation; LayerGraphicsFactory only passes it between its factories, so it
 * names no members.
 */
public interface LayerRectangle {
}
