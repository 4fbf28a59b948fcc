/*
 * Declares font-metric queries (ascent, descent, leading, height, size, name), size and
 * line-spacing setters, glyph lookup and per-character measurement.
 */
package com.spire.pdf.packages;

public interface TextLayoutMetrics {

    float getAscent();

    float getDescent();

    float getLeading();

    float getHeight();

    float getSize();

    String getName();

    void setSize(float size);

    GlyphOutline getGlyph(int code, float leading);

    void setLineSpacing(float spacing);

    int measureChar(char ch);
}
