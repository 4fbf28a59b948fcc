package com.spire.pdf.packages;

/**
 * A Separation colour space (ISO 32000-1, 8.6.6.4) as the renderer sees it: one tint component
 * for a named colorant. The tint is shown as the gray the ink would leave on white paper:
 * tint 0 paints white and tint 1 paints full ink (black).
 */
public class SeparationColorSpace extends ColorSpace {
    private String colorant;

    /**
     * @param name the colorant's name object of the colour space array (its second element).
     */
    public SeparationColorSpace(PdfObject2 name) {
        super(ColorModel3.COMPOSITE);
        // A reference is followed once to its referent before the name is read.
        PdfObject2 obj = (name instanceof PdfReference2)
                ? VariantConverter.castTo(name, PdfReference2.class).getReferent() : name;
        // Anything but a name leaves the colorant null.
        colorant = (obj instanceof PdfName2) ? VariantConverter.castTo(obj, PdfName2.class).getName() : null;
    }

    /** The colorant's name, or null where the array held none. */
    public String getColorant() {
        return colorant;
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    public float[] transform(float[] oldValues) {
        // The tint is clamped to 0..1; with no component it is 0 (white). Tint 0.25 gives gray
        // 0.75.
        float tint = oldValues.length > 0 ? Math.max(0f, Math.min(1f, oldValues[0])) : 0f;
        float gray = 1f - tint;
        // The same gray in all three components.
        return new float[] {gray, gray, gray};
    }
}
