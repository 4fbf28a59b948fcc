package com.spire.pdf.packages;

/**
 * A paint renderer that a document converter hands out for its pages or for a canvas
 * (RenderingContext2.createRenderer and createCanvasRenderer).
 */
public interface FillPaintRenderer {
}
