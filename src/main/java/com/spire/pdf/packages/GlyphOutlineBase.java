package com.spire.pdf.packages;

/**
 * A glyph's outline as drawn: the shapes it is made of. A composite glyph
 * ({@link ExpandedGlyphList}) gathers its components' shapes into them when first asked.
 */
public class GlyphOutlineBase {
    protected PathSegmentBuffer elements = new PathSegmentBuffer();

    /** The shapes of the outline. */
    public PathSegmentBuffer getElements() {
        return elements;
    }

    public void setElements(PathSegmentBuffer value) {
        elements = value;
    }
}
