package com.spire.pdf.packages;

/**
 * The soft mask of a graphics state (the SMask entry of an ExtGState dictionary): RenderState
 * keeps it for the drawing it masks. Its users only hold it; nothing reads members of it.
 */
public class SoftMask {
}
