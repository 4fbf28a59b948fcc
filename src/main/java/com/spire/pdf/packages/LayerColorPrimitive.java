package com.spire.pdf.packages;

/**
 * A colour primitive (a solid colour or a shading) of a layer type's implementation; LayerGraphicsFactory
 * only passes it between its factories, so it names no members.
 */
public interface LayerColorPrimitive {
}
