package com.spire.pdf.packages;

/**
 * The DeviceCMYK colour space as the renderer sees it: four components, cyan, magenta, yellow and
 * black, each from 0 (no ink) to 1 (full ink), shown as the RGB the inks leave on white paper.
 */
public class CmykColorSpace extends ColorSpace {

    public CmykColorSpace() {
        super(ColorModel3.CMYK_MODEL);
    }

    @Override
    public int getComponentCount() {
        return 4;
    }

    /** The colour's blue, green and red, in that order, as {@link ColorSpace#transform} gives them. */
    @Override
    public float[] transform(float[] oldValues) {
        // A missing component counts as 0 (no ink), and values outside 0 to 1 are clamped, so
        // short or out-of-range input still gives a colour.
        float cyan = clamp(oldValues.length > 0 ? oldValues[0] : 0f);
        float magenta = clamp(oldValues.length > 1 ? oldValues[1] : 0f);
        float yellow = clamp(oldValues.length > 2 ? oldValues[2] : 0f);
        float black = clamp(oldValues.length > 3 ? oldValues[3] : 0f);
        // Cyan 1 with black 0 gives red 0, green 1, blue 1.
        float red = (1f - cyan) * (1f - black);
        float green = (1f - magenta) * (1f - black);
        float blue = (1f - yellow) * (1f - black);
        return new float[] {blue, green, red};
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
