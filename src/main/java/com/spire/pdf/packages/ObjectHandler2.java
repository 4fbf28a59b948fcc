package com.spire.pdf.packages;

/**
 * Reads the fill element the reader stands on (no fill, solid, gradient, picture, pattern or
 * group fill) into the fill that paints a shape, its line or its text.
 */
public interface ObjectHandler2 {

    PdfElement2 read(TokenReader3 reader);
}
