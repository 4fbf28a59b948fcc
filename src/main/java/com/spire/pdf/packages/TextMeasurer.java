package com.spire.pdf.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * Measures text in a font by the system font of the same name (java.awt), at the font's size in
 * points: the advance width and the line height.
 */
public class TextMeasurer {
    /**
     * One shared context with an identity transform, anti-aliasing and fractional metrics, so
     * widths are not rounded to whole pixels.
     */
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    /** The size the text takes in the font. */
    public FloatSize measureString(String text, PdfFont font) {
        // The style is always plain, whatever the PDF font's own style. Size 1 is only a base, and
        // deriveFont applies the font's size.
        Font awtFont = new Font(font.getFontName(), Font.PLAIN, 1).deriveFont(font.getSize());
        Rectangle2D bounds = awtFont.getStringBounds(text, CONTEXT);
        return new FloatSize((float) bounds.getWidth(), (float) bounds.getHeight());
    }
}
