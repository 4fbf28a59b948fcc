/*
 * Separation color value: the color space passed to the base class plus a tint, 1.0 unless set by
 * the constructor or setTint.
 */
package com.spire.pdf.colorspace;

public class PdfSeparationColor extends PdfComplexColor {
    private float tint = 1.0f;

    public PdfSeparationColor (PdfColorSpaces colorspace,float tint )
    {
        super(colorspace);

        this.tint = tint;
    }


    public void setTint(float value)
    {
        tint = value;
    }

    public float getTint()  {
        return tint; }
}
