package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerable;

/**
 * A run of glyphs shown by one text operator: its bytes and the glyphs they select, the font and
 * its metrics, and the matrices it is drawn with.
 */
public interface GlyphTextRun
{
    IEnumerable glyphs();

    Hashtable getCharMetrics();

    double getTotalWidth();

    CharMapping[] getGids();

    byte[] getBytes();

    int getBytesPerChar();

    GlyphInfo4 getGlyph(int index);

    boolean isHorizontal();

    PathGeometry2 getTextMatrix();

    PathGeometry2 getRenderMatrix();

    double getFontSize();

    double getWordsWidth();

    double getWidth();

    double getPaddedWidth();

    String getText();

    PdfContext getFont();

    FontFlags getFontFlags();

    /** The run laid out for drawing, made once and kept. */
    GlyphTextRun getOrCreateRun();
}
