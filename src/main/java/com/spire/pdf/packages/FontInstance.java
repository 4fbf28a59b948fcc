package com.spire.pdf.packages;

/**
 * A font face at a size, with the style it was asked for.
 */
public class FontInstance {

    private final float size;
    private final int style;
    private final Font2 face;

    public FontInstance(float size, int style, Font2 face) {
        this.size = size;
        this.style = style;
        this.face = face;
    }

    public float getSize() {
        return size;
    }

    public int getStyle() {
        return style;
    }

    public Font2 getFace() {
        return face;
    }
}
