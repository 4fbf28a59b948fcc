package com.spire.pdf.packages;

/**
 * A font object as a device context selects it: the font and the angle (escapement) its text
 * is drawn at, in degrees. Releasing it disposes the font.
 */
public class StyledEntry {
    private FontMatch font;
    private float angle;

    public StyledEntry(FontMatch font, float angle) {
        this.font = font;
        this.angle = angle;
    }

    /** The font. */
    public FontMatch getFillColor() {
        // Returns null after release.
        return font;
    }

    /** The angle the text is drawn at, in degrees. */
    public float getLineWidth() {
        return angle;
    }

    /**
     * A second call does nothing, because the font is cleared after it is disposed.
     */
    public void release() {
        if (font != null) {
            font.dispose();
            font = null;
        }
    }
}
