/*
 * Immutable glyph record holding a character code, an old glyph index, an advance width and one
 * extra int. All are set in the constructor, whose parameter order differs from the field order,
 * and are read through getters only.
 */
package com.spire.pdf.packages;

public class GlyphMetric {

    private int advanceWidth;
    private int charCode;
    private int oldGlyphIndex;
    private int extra;

    public int getOldGlyphIndex() {
        return oldGlyphIndex;
    }

    public int getCharCode() {
        return charCode;
    }

    public int getAdvanceWidth() {
        return advanceWidth;
    }

    public GlyphMetric(int charCode, int oldIndex, int advWidth, int extra) {
        this.charCode = charCode;
        this.oldGlyphIndex = oldIndex;
        this.advanceWidth = advWidth;
        this.extra = extra;
    }

    public int getExtra() { return extra; }
}
