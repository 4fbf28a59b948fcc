/*
 * A read-only pairing of a glyph outline with its transform matrix, fixed by the constructor and
 * exposed through getters.
 */
package com.spire.pdf.packages;

public class GlyphPair
{
    public GlyphOutlineBase getGlyph() {
        return glyph;
    }

    public TransformMatrix getMetrics() {
        return metrics;
    }

    private GlyphOutlineBase glyph;
    private TransformMatrix metrics;

    public GlyphPair(GlyphOutlineBase glyph, TransformMatrix metrics) {
        this.glyph = glyph;
        this.metrics = metrics;
    }
}
