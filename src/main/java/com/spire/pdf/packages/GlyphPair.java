package com.spire.pdf.packages;

public class GlyphPair
{
    public GlyphOutlineBase getGlyph() {
        return glyph;
    }

    public AffineMatrix getMetrics() {
        return metrics;
    }

    private GlyphOutlineBase glyph;
    private AffineMatrix metrics;

    public GlyphPair(GlyphOutlineBase glyph, AffineMatrix metrics) {
        this.glyph = glyph;
        this.metrics = metrics;
    }
}
