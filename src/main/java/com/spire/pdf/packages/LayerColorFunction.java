package com.spire.pdf.packages;

/**
 * A colour function of a layer type's implementation; LayerGraphicsFactory only passes it between its factories, so it
 * names no members.
 */
public interface LayerColorFunction {
}
