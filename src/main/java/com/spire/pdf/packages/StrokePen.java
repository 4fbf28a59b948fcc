/*
 * Adapts a colour and an ObjectDrawContext pen to StrokeStyle3: line width is read and written
 * through the pen, while the colour is fixed at construction and is not changed by setPen.
 */
package com.spire.pdf.packages;

public class StrokePen implements StrokeStyle3 {
    private ObjectDrawContext pen;
    private Color2 color;

    @Override
    public void drawAt(PdfGraphics2 path, float resolutionX, float resolutionY) {
        // Drawing is not available through this type; every call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public Color2 getStrokeColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return pen.getLineWidth();
    }

    @Override
    public Object getPen() {
        return pen;
    }

    @Override
    public void setLineWidth(float value) {
        pen.setLineWidth(value);
    }

    public void setPen(Object value) {
        // The value must be an ObjectDrawContext, otherwise the cast throws ClassCastException.
        pen = (ObjectDrawContext) value;
    }

    public StrokePen(Color2 colorPrimitive, float width) {
        color = colorPrimitive;
        pen = new ObjectDrawContext(PaintFactory.createPaint(colorPrimitive, 1.0), width);
    }

    public StrokePen(Color2 colorPrimitive) {
        color = colorPrimitive;
        pen = new ObjectDrawContext(PaintFactory.createPaint(colorPrimitive, 1.0));
    }
}
