package com.spire.pdf.packages;

/**
 * What shows a run of glyphs (GlyphRun): the graphics state the run's text is drawn in (its text
 * and render matrices, font size, character and word spacing, horizontal scaling and rise), and
 * the glyph manager of the current font, whose font matrix maps glyph space to text space.
 */
public interface TextPresenter
{
    GraphicsState getGraphicsState();

    /**
     * The font matrix turns glyph widths into text space units, e.g. a width of 500 becomes 0.5.
     */
    GlyphManager getGlyphManager();

    /** The glyphs of the current font. */
    interface GlyphManager
    {
        /** Maps glyph space to text space (ISO 32000-1, 9.2.4): [0.001 0 0 0.001 0 0] but for Type 3 fonts. */
        PathGeometry2 getFontMatrix();
    }
}
