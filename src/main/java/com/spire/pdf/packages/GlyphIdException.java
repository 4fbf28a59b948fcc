package com.spire.pdf.packages;

/**
 * Thrown when a font program is asked for a glyph by a kind of glyph id it does not know.
 */
public class GlyphIdException extends FontException {

    /**
     * A fixed value, so serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = 1L;

    public GlyphIdException(String message) {
        super(message);
    }
}
