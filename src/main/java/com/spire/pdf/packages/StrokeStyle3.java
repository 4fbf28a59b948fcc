/*
 * A drawable stroke with a settable line width and a colour, drawn at given coordinates.
 */
package com.spire.pdf.packages;

public abstract interface StrokeStyle3 extends Drawable
{
    public abstract void drawAt(PdfGraphics2 g, float x, float y);

    public abstract float getLineWidth();

    public abstract void setLineWidth(float f);

    public abstract Color2 getStrokeColor();
}
