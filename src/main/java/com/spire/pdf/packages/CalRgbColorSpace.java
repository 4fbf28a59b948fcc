/*
 * Turns a single color component into RGB using white point, black point and gamma values read
 * from a PDF dictionary. The PDF-reading constructor overwrites the defaults (white 1,1,1, black
 * 0,0,0, gamma 1) only for entries that are present, and transform then reads those fields. Only
 * the first white-point value takes part in the conversion.
 */
package com.spire.pdf.packages;

public class CalRgbColorSpace extends ColorSpace {
    public float[] whitePoint = new float[]{1.0f, 1.0f, 1.0f};
    public float[] blackPoint = new float[]{0.0f, 0.0f, 0.0f};
    public float gamma = 1.0f;

    public float[] rgbToGray(float[] rgbvalue) {
        return new float[1];
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    public ColorModel3 getMatrix() {
        return ColorModel3.GRAY_MODEL;
    }

    public float[] rgbToLab(float[] colorvalue) {
        return new float[3];
    }

    @Override
    public float[] transform(float[] comp) {
        // Input without exactly one component returns the blackPoint field itself rather than a
        // converted color.
        if (comp.length != 1)
            return blackPoint;

        // Example: with gamma 2 and component 0.5, temp is 0.25; with the default white point this
        // gives X 0.25 and zero Y and Z before conversion to RGB.
        float temp = (float)Math.pow(comp[0], gamma);
        return JsonUtils.xyzToRgb(new float[] {temp * whitePoint[0], 0.0f,0.0f});
    }

    public CalRgbColorSpace() {
    }

    public float[] grayToRgb(float[] colorvalue) {
        return new float[1];
    }

    public CalRgbColorSpace(PdfObject2 obj) {
        PdfObject2 element;

        element = JsonUtils.lookupEntry(obj, "WhitePoint");
        // An indirect reference is resolved to its target, and the array must hold at least three
        // numeric entries.
        element = (element instanceof PdfReference2) ? VariantConverter.castTo(element, PdfReference2.class).getObject() : (PdfObject2)element;
        if (element != null) {
            for (int i = 0; i < 3; i++) {
                whitePoint[i] = VariantConverter.castTo(VariantConverter.castTo(element, PdfArray.class).get(i), PdfNumber.class).floatValue();
            }
        }

        element = JsonUtils.lookupEntry(obj, "BlackPoint");
        element = (element instanceof PdfReference2) ? VariantConverter.castTo(element, PdfReference2.class).getObject() : (PdfObject2)element;
        if (element != null) {
            for (int i = 0; i < 3; i++) {
                blackPoint[i] = VariantConverter.castTo(VariantConverter.castTo(element, PdfArray.class).get(i), PdfNumber.class).floatValue();
            }
        }

        // Gamma is cast straight to a number, without the reference resolution used for the two
        // arrays.
        element = JsonUtils.lookupEntry(obj, "Gamma");
        if (element != null) {
            gamma = VariantConverter.castTo(element, PdfNumber.class).floatValue();
        }
    }
}
