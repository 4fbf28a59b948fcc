package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;

public final class ShadingValues extends ShadingBase implements Cloneable {
    private float[] values;

    public ShadingValues(int count) {
        super(count);
    }

    public ShadingValues() {
        super();
    }

    public void setValues(Float[] value) {
        if (value == null) {
            throw new NullPointerException(DisplayBlanksAs.xorDecode(""));
        }
        values = VariantConverter.castTo(toPrimitiveArray(ArrayUtil.copyOf(value)), float[].class);
    }

    public float[] getValues() {
        return values;
    }

    public ShadingValues copy() {
        ShadingValues sv = VariantConverter.castTo(super.copy(), ShadingValues.class);
        if (values != null) {
            sv.setValues(VariantConverter.castTo(values.clone(), Float[].class));
        }
        if (getPositions() != null) {
            sv.setPositions(VariantConverter.castTo(getPositions().clone(), float[].class));
        }
        return sv;
    }

    public GradientColorStops createShading(PdfRGBColor[] colours, ColorSpaceType colorModel) {
        if (colours == null) {
            throw new NullPointerException(CameraTypeAltNames.decodeMessage(""));
        }
        if (getPositions() == null) {
            setPositions(new float[]{0});
        }
        GradientColorStops res = new GradientColorStops(getCount());
        float[] pos;
        PdfRGBColor[] cols;
        if (getPositions().length == 1) {
            pos = new float[3];
            pos[0] = 0;
            pos[1] = getPositions()[0];
            pos[2] = 1;
            cols = new PdfRGBColor[3];
            cols[0] = colours[0];
            cols[1] = colours[0];
            cols[2] = colours[1];
        } else {
            pos = getPositions();
            PdfRGBColor c1 = colours[0];
            PdfRGBColor c2 = colours[1];
            cols = new PdfRGBColor[getCount()];
            int count = getCount();
            for (int i = 0; i < count; i++) {
                cols[i] = GradientColorStops.interpolateColor(values[i], c1, c2, colorModel);
            }
        }
        res.setPositions(pos);
        res.setColors(cols);
        return res;
    }
}
