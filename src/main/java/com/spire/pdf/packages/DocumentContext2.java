package com.spire.pdf.packages;

/**
 * What a Type 3 font asks of the page renderer that draws it: to render one glyph's content
 * stream with the glyph's resources and matrix, into the graphics given (made when null), and
 * to report the font size it used.
 */
public interface DocumentContext2 {

    /**
     * Renders the glyph procedure and gives the graphics it was drawn into.
     *
     * @param contentStream  the glyph's content stream (a CharProcs entry)
     * @param glyphResources the font's resources
     * @param transform      the font matrix
     * @param graphics       the graphics to draw into, or null
     * @param dimensions     receives the font size in its first element
     */
    ObjectHolder createGlyph(PdfObject2 contentStream, PdfDictionary glyphResources, AffineMatrix2 transform,
            ObjectHolder graphics, float[] dimensions);
}
