/*
 * Declares a single conversion that reads from a token reader and yields a path painter.
 */
package com.spire.pdf.packages;

public interface Converter {
    PathPainter5 convert(TokenReader3 reader);
}
