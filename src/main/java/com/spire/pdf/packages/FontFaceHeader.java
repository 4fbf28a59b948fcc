package com.spire.pdf.packages;

/**
 * The header of a style sheet's font rule ({@link DocumentSource#getHeader()}): the description
 * of the font it names, a {@link FontLayout}. (SourceHeader is the algorithm header of InputSource.)
 */
public interface FontFaceHeader {
}
