package com.spire.pdf.packages;

/**
 * The options a drawing surface is given as a whole (PdfGraphics.getGraphicsOption and
 * setGraphicsOption). No caller reads or sets any single option yet, so it holds none.
 */
public class GraphicsOption {
}
