package com.spire.pdf.packages;

/**
 * How text is painted (ISO 32000-1, 9.3.6, the Tr operator): filled, stroked, both, invisible,
 * and each of these also added to the clipping path.
 */
public enum TextRenderingMode {
    FILL(0),
    STROKE(1),
    FILL_STROKE(2),
    /**
     * Paints neither fill nor stroke, yet the glyphs still advance the text position.
     */
    NONE(3),
    CLIP_FILL(4),
    CLIP_STROKE(5),
    CLIP_FILL_STROKE(6),
    CLIP(7);

    private final int value;

    TextRenderingMode(int value) {
        this.value = value;
    }

    /** The operand of the Tr operator. */
    public int getValue() {
        // Equals the ordinal. Each of modes 4 to 7 is that mode minus 4 plus clipping.
        return value;
    }
}
