package com.spire.pdf.packages;

/**
 * The colour state a page keeps while its content is read for text: the current fill and stroke
 * colour spaces (cs/CS and the device colour operators set them) and the current fill colour,
 * which found text takes as its colour. A new state fills in black.
 */
public class GraphicsState9 {
    /**
     * Both spaces stay null until set, because nothing here gives a default colour space.
     */
    private ColorSpace fillSpace;
    private ColorSpace strokeSpace;
    /**
     * Starts as black, so text found before any fill colour is set takes black.
     */
    private DrawColor fillColor = DrawColor.of(0, 0, 0);

    public ColorSpace getFillSpace() {
        return fillSpace;
    }

    public void setFillSpace(ColorSpace value) {
        fillSpace = value;
    }

    public ColorSpace getStrokeSpace() {
        return strokeSpace;
    }

    public void setStrokeSpace(ColorSpace value) {
        strokeSpace = value;
    }

    public void setFillColor(DrawColor value) {
        fillColor = value;
    }

    /** The fill colour, the colour text is drawn in. */
    public DrawColor getColor() {
        return fillColor;
    }
}
