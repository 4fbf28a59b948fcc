package com.spire.pdf.packages;

public class FloatSize extends SizeBase {
    @Override
    public AffineMatrix2 toMatrix() {
        AffineMatrix2 result = new AffineMatrix2();
        result.setScale(getWidth(), getHeight());
        return result;
    }

    public float getHeight() {
        return height;
    }

    public FloatSize(float width, float height) {

        this.width = width;
        this.height = height;
    }

    public void setWidth(float value) {
        this.width = value;
    }

    private float width;

    public float getWidth() {
        return width;
    }

    public FloatSize(float size) {
        this(size, size);
    }

    private float height;

    public void setHeight(float value) {
        this.height = value;
    }
}
