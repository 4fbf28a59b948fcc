package com.spire.pdf.packages;

/**
 * The PDF text rendering modes (the Tr operator's operand): how glyphs are painted and whether
 * they add to the clipping path.
 */
public enum TextRenderMode {
    FILL(0),
    STROKE(1),
    FILL_STROKE(2),
    INVISIBLE(3),
    FILL_CLIP(4),
    STROKE_CLIP(5),
    FILL_STROKE_CLIP(6),
    CLIP(7);

    private final int value;

    TextRenderMode(int value) {
        this.value = value;
    }

    /**
     * Equals the ordinal. Modes 4 to 7 are modes 0 to 3 plus clipping.
     */
    public int getValue() {
        return value;
    }
}
