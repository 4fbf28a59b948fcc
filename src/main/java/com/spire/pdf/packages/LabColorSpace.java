package com.spire.pdf.packages;

/**
 * A CIE L*a*b* colour space (ISO 32000-1, 8.6.5.4) as the renderer sees it: L* from 0 to 100,
 * a* and b* within the space's Range (by default -100 to 100). Colours are taken to XYZ relative
 * to the space's white point and shown in sRGB, the document's white mapped to the display's
 * (D65) white.
 */
public class LabColorSpace extends ColorSpace {
    private static final float[] D65_WHITE = {0.95047f, 1.0f, 1.08883f};

    private float[] range = {-100f, 100f, -100f, 100f};

    /**
     * @param obj the colour space's dictionary (the second element of its array).
     */
    public LabColorSpace(PdfObject2 obj) {
        super(ColorModel3.COMPOSITE);
        PdfObject2 element = JsonUtils.lookupEntry(obj, "Range");
        // One indirect reference is followed. A Range shorter than four entries keeps the default
        // of -100 to 100 for a* and b*.
        element = (element instanceof PdfReference2) ? VariantConverter.castTo(element, PdfReference2.class).getObject() : element;
        PdfArray values = VariantConverter.castTo(element, PdfArray.class);
        if (values != null && values.size() >= 4) {
            for (int i = 0; i < 4; i++) {
                range[i] = VariantConverter.castTo(values.get(i), PdfNumber.class).floatValue();
            }
        }
    }

    @Override
    public int getComponentCount() {
        return 3;
    }

    /** The colour's blue, green and red, in that order, as {@link ColorSpace#transform} gives them. */
    @Override
    public float[] transform(float[] oldValues) {
        // Missing components count as 0. L* is clamped to 0..100, and a* and b* to the Range.
        float lightness = Math.max(0f, Math.min(100f, oldValues.length > 0 ? oldValues[0] : 0f));
        float a = Math.max(range[0], Math.min(range[1], oldValues.length > 1 ? oldValues[1] : 0f));
        float b = Math.max(range[2], Math.min(range[3], oldValues.length > 2 ? oldValues[2] : 0f));
        // For example, L* 100 with a* = b* = 0 gives m = l = n = 1, so the XYZ passed on is
        // exactly the D65 white.
        float m = (lightness + 16f) / 116f;
        float l = m + a / 500f;
        float n = m - b / 200f;
        float[] rgb = JsonUtils.xyzToRgb(new float[] {
                D65_WHITE[0] * inverse(l), D65_WHITE[1] * inverse(m), D65_WHITE[2] * inverse(n)});
        return new float[] {rgb[2], rgb[1], rgb[0]};
    }

    /** The inverse of the L*a*b* cube-root function. */
    private static float inverse(float x) {
        // Below 6/29 this is linear. 108/841 is 3·(6/29)², so both branches give 216/24389 at x =
        // 6/29.
        return x >= 6f / 29f ? x * x * x : 108f / 841f * (x - 4f / 29f);
    }
}
