/*
 * Holds four margins around a barcode that all start at zero; setAll sets them together and
 * isUniform reports whether they match.
 */
package com.spire.pdf.barcode;

/**
 * Represents the area around the barcode that needs to be empty.
 */
public final class PdfBarcodeQuietZones {
    private float left;

    private static final float defaultZone = 0;

    private float right;

    private float top;

    private float bottom;


    public float getTop() {
        return top;
    }


    /**
     * Returns the same field as getTop.
     */
    public float getTopZone() {
        return top;
    }


    public void setTop(float value) {
        top = value;
    }


    public float getBottom() {
        return bottom;
    }


    public void setBottom(float value) {
        bottom = value;
    }


    public float getLeft() {
        return left;
    }


    public void setLeft(float value) {
        left = value;
    }


    public float getRight() {
        return right;
    }


    public void setRight(float value) {
        right = value;
    }


    public void setAll(float value){
        left = right = top = bottom = value;
    }


    public PdfBarcodeQuietZones(){
        left = defaultZone;
        top = defaultZone;
        right = defaultZone;
        bottom = defaultZone;
    }


    /**
     * Compares each side to left with exact float equality, so a new instance or one after setAll
     * with a non-NaN value returns true, while any NaN side makes it false.
     */
    public boolean isUniform() {
        return (left == right && left == top && left == bottom);
    }

}
