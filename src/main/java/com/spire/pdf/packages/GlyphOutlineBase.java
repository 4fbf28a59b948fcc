package com.spire.pdf.packages;

/**
 * A glyph's outline as path segments; a composite glyph builds its segments from its
 * components when first asked.
 */
public abstract class GlyphOutlineBase {

    protected PathSegmentBuffer elements;

    public PathSegmentBuffer getElements() {
        return elements;
    }
}
