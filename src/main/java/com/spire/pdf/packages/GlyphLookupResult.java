package com.spire.pdf.packages;

/**
 * The glyph a glyph name stands for in a font's 'post' table; not valid when no glyph has the
 * name.
 */
public final class GlyphLookupResult {

    public int glyphId;
    private final boolean valid;

    public GlyphLookupResult(int glyphId) {
        this.glyphId = glyphId;
        // Any negative glyph id marks the name as not found.
        this.valid = glyphId >= 0;
    }

    public boolean isValid() {
        return valid;
    }
}
