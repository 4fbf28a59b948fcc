package com.spire.pdf.packages;

public class GlyphPair
{
    public GlyphShape getGlyph() {
        return glyph;
    }

    public AffineMatrix getMetrics() {
        return metrics;
    }

    private GlyphShape glyph;
    private AffineMatrix metrics;

    public GlyphPair(GlyphShape glyph, AffineMatrix metrics) {
        this.glyph = glyph;
        this.metrics = metrics;
    }
}
