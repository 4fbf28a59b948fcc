package com.spire.pdf.packages;

/**
 * How a font looks up the glyph for a character code: through the font's own (built-in)
 * encoding, directly by code, through the mapped text, by the code's position, or by the
 * glyph name the encoding gives.
 */
public enum EncodingType {
    /**
     * Values are explicit, so reordering the constants leaves getValue() unchanged.
     */
    BUILT_IN(0),
    DIRECT(1),
    MAPPED(2),
    BY_CODE(3),
    BY_NAME(4);

    private final int value;

    EncodingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
