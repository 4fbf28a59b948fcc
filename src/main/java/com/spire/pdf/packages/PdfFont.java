/*
 * Keeps a font's settings as plain mutable fields with defaults set in the constructor: name,
 * size, style bits, embedding flag, owning factory and a cache. Its FontFormat is built on method
 * references to this font, so the format pulls family data, style and the embedding flag from the
 * font when it asks for them instead of holding copies.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class PdfFont extends PdfFontBase2 {

    private float size;
    private String fontName;
    private FontFormat format;
    private FontFactory document;
    /**
     * A lookup table owned by this font that callers can read through getCache or swap out through
     * setCache.
     */
    private Dictionary cache;
    private boolean embedded;
    /**
     * Bit flags that default to 0, which reads as neither bold nor italic.
     */
    private int style;

    public String getFontName() {
        return this.fontName;
    }

    public FontFactory getDocument() {
        return this.document;
    }

    public void setFontName(String value) {
        this.fontName = value;
    }

    public FontFormat getFormat() {
        return this.format;
    }

    public void setEmbedded(boolean value) {
        this.embedded = value;
    }

    /**
     * The live dictionary is returned, so entries added by a caller stay on this font.
     */
    public Dictionary getCache() {
        return cache;
    }

    /**
     * A new font starts as embedded Arial at size 4, with an empty cache and style 0.
     */
    public PdfFont(FontFactory document) {
        this.embedded = true;
        this.fontName = "Arial";
        this.size = 4;
        this.document = document;
        // The method references are bound to this instance, so a later setStyle or setEmbedded
        // shows in whatever the format reads after that call. A format set through setFormat
        // carries no such tie.
        this.format = new FontFormat(this::getFamilyData, this::getStyle, this::getEmbedded);
        this.cache = new Dictionary();
    }

    public float getSize() {
        return size;
    }

    public boolean getEmbedded() {
        return embedded;
    }

    public void setSize(float value) {
        this.size = value;
    }

    public void setCache(Dictionary value) {
        cache = value;
    }

    public void setFormat(FontFormat value) {
        format = value;
    }

    /** The data of the font's family, which its format hands to embedding writers; none for a font known by name only. */
    public byte[] getFamilyData() {
        return null;
    }

    /** The style flags: 1 bold, 2 italic, 4 underline, 8 strikeout. */
    public int getStyle() {
        return style;
    }

    public void setStyle(int value) {
        style = value;
    }

    public boolean isBold() {
        // With style 3, both the 1 and 2 bits are set, so isBold and isItalic both return true.
        return (style & 1) != 0;
    }

    public boolean isItalic() {
        return (style & 2) != 0;
    }
}
