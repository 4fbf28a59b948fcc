package com.spire.pdf.packages;

/**
 * The graphics parameters of the PostScript-style interpreter (OperatorHandler) that its
 * operators set; the operators of the first commit read none of them.
 */
public class GraphicsParams {
}
