package com.spire.pdf.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

/**
 * The metrics of a text font: measured by the installed font of its family at its size in points
 * and in its bold and italic style (java.awt).
 */
public abstract class PdfFontBase2 {

    /**
     * One context shared by every font: identity transform, antialiasing and fractional metrics,
     * so widths keep their fractions instead of rounding to whole pixels.
     */
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    public abstract String getFontName();

    public abstract float getSize();

    /** The style flags: 1 bold, 2 italic, 4 underline, 8 strikeout. */
    public abstract int getStyle();

    private Font getAwtFont() {
        String family = getFontName();
        // Made at size 1 and scaled with deriveFont so a fractional point size survives. Underline
        // (4) and strikeout (8) are masked off because java.awt knows only bold and italic. A null
        // name falls back to serif.
        return new Font(family != null ? family : Font.SERIF, getStyle() & (Font.BOLD | Font.ITALIC), 1)
                .deriveFont(getSize());
    }

    private LineMetrics getLineMetrics() {
        return getAwtFont().getLineMetrics("Xg", CONTEXT);
    }

    /** Distance from the baseline up to the top of the tallest glyphs. */
    public float getAscent() {
        return getLineMetrics().getAscent();
    }

    /** Distance from the baseline down to the bottom of the lowest glyphs (positive). */
    public float getDescent() {
        return getLineMetrics().getDescent();
    }

    /** The mean advance width of the printable ASCII characters. */
    public float getAverageWidth() {
        StringBuilder chars = new StringBuilder();
        for (char c = ' '; c <= '~'; c++) {
            chars.append(c);
        }
        // 95 characters, space through tilde; a total width of 570 gives 6.
        return measureText(chars.toString()).getWidth() / chars.length();
    }

    /** The advance width of the text and the line height. */
    public FloatSize measureText(String text) {
        Rectangle2D bounds = getAwtFont().getStringBounds(text, CONTEXT);
        // The height is the line height (ascent, descent and leading), not the height of these
        // glyphs.
        return new FloatSize((float) bounds.getWidth(), getLineMetrics().getHeight());
    }
}
