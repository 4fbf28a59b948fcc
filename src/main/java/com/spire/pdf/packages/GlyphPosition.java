package com.spire.pdf.packages;

/**
 * A run of text found on a page while extracting text, kept by the page under a "y|x" key:
 * the decoded text, the glyph text as it stood in the content stream, its width, size and bounds.
 */
public class GlyphPosition {
    /**
     * All fields start null or zero until set.
     */
    public String text;
    public String glyphText;
    public double width;
    public FloatSize size;
    public FloatRect bounds;
    public FloatRect rectangle;
}
