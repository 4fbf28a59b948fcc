/*
 * Base for objects that carry an int value and apply themselves to a PdfGraphics at a given point;
 * subclasses supply apply.
 */
package com.spire.pdf.packages;

public abstract class PropertyHolder {
    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    private int value;

    public abstract void apply(PdfGraphics graphics, FloatPoint rect1);
}
