package com.spire.pdf.packages;

/**
 * A replacement set for text drawn at a place: the rectangle the replaced text starts in, and the
 * key the replacement is registered under in the drawing context.
 */
public final class TextReplacement {
    private final FloatRect bounds;
    private final String key;

    /**
     * Both are stored as passed, null included; the rectangle is shared with the caller, not
     * copied.
     */
    public TextReplacement(FloatRect bounds, String key) {
        this.bounds = bounds;
        this.key = key;
    }

    public FloatRect getBounds() {
        return bounds;
    }

    public String getKey() {
        return key;
    }
}
