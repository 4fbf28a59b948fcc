package com.spire.pdf.packages;

/**
 * A brush of one ARGB colour, as the content stream processor keeps it in the graphics state: it
 * reads the channels back when a constant alpha (CA, ca) changes the colour's alpha.
 */
public class ColorWrapper {
    private final ArgbColor color;

    public ColorWrapper(ArgbColor color) {
        // A null colour is replaced by ArgbColor.empty(), so the getters never read a null colour.
        this.color = color == null ? ArgbColor.empty() : color;
    }

    public ArgbColor getColor() {
        return color;
    }

    public byte getAlpha() {
        return color.getAlpha();
    }

    public byte getRed() {
        return color.getRed();
    }

    public byte getGreen() {
        return color.getGreen();
    }

    public byte getBlue() {
        return color.getBlue();
    }
}
