package com.spire.pdf.packages;

/**
 * A glyph id given by the glyph's index (code) in the font program.
 */
public class CharCode extends CharMapping {

    /**
     * The .notdef glyph, which a font shows for a character it does not map.
     */
    public static final CharCode UNMAPPED = new CharCode(0);

    private final int code;

    public CharCode(int code) {
        this.code = code;
    }

    /**
     * The flags are the glyph code itself, with nothing else packed in.
     */
    public int getFlags() {
        return code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another CharCode, never to a different CharMapping kind that carries the
        // same number.
        return obj instanceof CharCode && ((CharCode) obj).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return Integer.toString(code);
    }
}
