package com.spire.pdf.packages;

/**
 * An image of a layer type's implementation; LayerGraphicsFactory only passes it between its factories, so it
 * names no members.
 */
public interface LayerImage {
}
