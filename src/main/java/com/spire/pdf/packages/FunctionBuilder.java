package com.spire.pdf.packages;

/**
 * An exponential interpolation function (ISO 32000-1, 7.10.3, type 2) with exponent 1: a linear
 * blend over the domain [0 1] from the color C0 to the color C1.
 */
public class FunctionBuilder extends PdfFunction {
    private float[] c0;
    private float[] c1;

    /**
     * @param init true to write the function type, the domain [0 1] and the exponent 1
     */
    public FunctionBuilder(boolean init) {
        super(new PdfDictionary());
        // Without init the dictionary starts empty, and the caller must set the type, domain and
        // N.
        if (init) {
            getDictionary().setItem("FunctionType", new PdfNumber(2));
            setDomain(new PdfArray(new float[]{0, 1}));
            // N of 1 makes the blend linear: with C0 [0] and C1 [1], the value at 0.5 is 0.5.
            getDictionary().setItem("N", new PdfNumber(1));
        }
    }

    public float[] getC0() {
        return c0;
    }

    /** The function's value at 0 (C0). */
    public void setC0(float[] value) {
        c0 = value;
        // The field and the dictionary entry are set together, so getC0 matches what is written.
        getDictionary().setItem("C0", new PdfArray(value));
    }

    public float[] getC1() {
        return c1;
    }

    /** The function's value at 1 (C1). */
    public void setC1(float[] value) {
        c1 = value;
        getDictionary().setItem("C1", new PdfArray(value));
    }

    public void setStartColor(float[] value) {
        setC0(value);
    }

    public void setEndColor(float[] value) {
        setC1(value);
    }
}
