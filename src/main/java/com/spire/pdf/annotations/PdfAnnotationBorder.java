package com.spire.pdf.annotations;

import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;

/**
 * An annotation's border (ISO 32000-1, 12.5.2, the Border entry): the horizontal and vertical corner
 * radii and the border width, written as the array [radiusH radiusV width].
 */
public class PdfAnnotationBorder implements IPdfWrapper {
    private float horizontalRadius;
    private float verticalRadius;
    private float width;
    // the S entry of the border style dictionary; the Border array does not hold it
    private PdfBorderStyle style = PdfBorderStyle.Solid;

    /** A square border one unit wide, the default of the Border entry. */
    public PdfAnnotationBorder() {
        // Gives the array [0 0 1].
        this(0, 0, 1);
    }

    public PdfAnnotationBorder(float width) {
        this(0, 0, width);
    }

    public PdfAnnotationBorder(float horizontalRadius, float verticalRadius, float width) {
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.width = width;
    }

    public float getHorizontalRadius() {
        return horizontalRadius;
    }

    public void setHorizontalRadius(float value) {
        horizontalRadius = value;
    }

    public float getVerticalRadius() {
        return verticalRadius;
    }

    public void setVerticalRadius(float value) {
        verticalRadius = value;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public PdfBorderStyle getStyle() {
        return style;
    }

    public void setStyle(PdfBorderStyle value) {
        style = value;
    }

    @Override
    public PdfObject2 getElement() {
        // A new array is built on each call, so changes made before save are the ones written; for
        // example width 2 gives [0 0 2].
        PdfArray array = new PdfArray();
        array.add(new PdfNumber(horizontalRadius));
        array.add(new PdfNumber(verticalRadius));
        array.add(new PdfNumber(width));
        return array;
    }
}
