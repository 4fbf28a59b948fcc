package com.spire.pdf.packages;

/**
 * The metrics a font's metrics table keeps for one glyph: its advance width and its bounding box.
 */
public final class GlyphEntry3 {

    /**
     * Advance width as the metrics table gives it. bbox stays null until it is set.
     */
    public double width;
    public ColorValue2 bbox;

    public GlyphEntry3() {
    }
}
