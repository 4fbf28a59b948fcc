package com.spire.pdf.packages;

public final class GradientPaint2 {
    private float[] weights;
    private ColorStop[] elements;

    public GradientPaint2()  {
        weights= new float[1];
        elements= (ColorStop[]) ArrayFactory.newInstanceArray(ColorStop.class,1);
    }

    public float[] getWeights() {
        return weights;
    }

    public void setElements(ColorStop[] elements) {
        this.elements = elements;
    }

    public void setWeights(float[] weights) {
        this.weights = weights;
    }

    public ColorStop[] getElements() {
        return elements;
    }

    public GradientPaint2(int capacity) {
        if(capacity<0)    {
            throw new MathOverflowException(GraphicsModes.xorDecode(""));
        }
        weights= new float[capacity];
        elements= (ColorStop[]) ArrayFactory.newInstanceArray(ColorStop.class,capacity);
    }

}
