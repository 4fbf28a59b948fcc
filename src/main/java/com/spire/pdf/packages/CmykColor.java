package com.spire.pdf.packages;

/**
 * A CMYK color with one byte for each of cyan, magenta, yellow and black (0 to 255), a value type:
 * it is copied field by field ({@link #Clone}, {@link #CloneTo}) rather than shared.
 */
@AnnotationMarker
public class CmykColor extends AbstractNumeric<CmykColor> {
    private byte cyan;
    private byte magenta;
    private byte yellow;
    private byte black;

    public CmykColor() {
    }

    /**
     * Each argument keeps only its low eight bits, so 256 becomes 0; 255 is stored as the byte -1
     * and reads back as 255 through toPacked.
     */
    public static CmykColor of(int cyan, int magenta, int yellow, int black) {
        CmykColor color = new CmykColor();
        color.cyan = (byte) cyan;
        color.magenta = (byte) magenta;
        color.yellow = (byte) yellow;
        color.black = (byte) black;
        return color;
    }

    public byte getCyan() {
        return cyan;
    }

    public byte getMagenta() {
        return magenta;
    }

    public byte getYellow() {
        return yellow;
    }

    public byte getBlack() {
        return black;
    }

    /** The four components packed high to low: cyan, magenta, yellow, black. */
    public long toPacked() {
        // Masking keeps a component of 128 or more (a negative byte) from spreading sign bits into
        // the others; cyan 255 and black 1 give 0xFF000001.
        return (cyan & 0xFFL) << 24 | (magenta & 0xFFL) << 16 | (yellow & 0xFFL) << 8 | (black & 0xFFL);
    }

    @Override
    public void CloneTo(CmykColor target) {
        target.cyan = cyan;
        target.magenta = magenta;
        target.yellow = yellow;
        target.black = black;
    }

    @Override
    public CmykColor Clone() {
        CmykColor target = new CmykColor();
        CloneTo(target);
        return target;
    }

    @Override
    public boolean equals(Object obj) {
        // All four components are compared at once.
        return obj instanceof CmykColor && ((CmykColor) obj).toPacked() == toPacked();
    }

    @Override
    public int hashCode() {
        // The cast keeps all 32 packed bits, so equal colours hash alike.
        return (int) toPacked();
    }
}
