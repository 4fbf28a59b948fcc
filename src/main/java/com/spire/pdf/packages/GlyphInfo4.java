package com.spire.pdf.packages;

/**
 * One glyph of a {@link GlyphTextRun}: its position in the run, its character code, Unicode value
 * and glyph id, its metrics, and the word and character spacing that follow it.
 */
public interface GlyphInfo4
{
    CharMapping getGid();

    /**
     * The glyph's position within its run.
     */
    int getCharIndex();

    int getCharCode();

    char getUnicode();

    double getWordsWidth();

    CharMetrics getCharMetrics();

    /**
     * The spacing that follows this glyph, beyond its own metrics.
     */
    double getRightPadding();
}
