package com.spire.pdf.packages;

public class LineMetrics
{
    private float width;
    private float height;

    public void setHeight(float value) {
        height = value;
    }

    public Point2 createPoint(float length) {
        return new Point2();
    }

    public float measureWidth(float length) {
        return width;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public LineMetrics(PdfPath2 dc) {
        width = 0.0f;
        height = 0.0f;
    }
}
