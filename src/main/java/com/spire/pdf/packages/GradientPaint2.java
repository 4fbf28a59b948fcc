/*
 * Holds a gradient's color stops as two parallel arrays, positions and colors, which the
 * constructors size together. The setters replace either array alone and do not check that the
 * lengths still match.
 */
package com.spire.pdf.packages;

public final class GradientPaint2 {
    private float[] weights;
    private ArgbColor[] elements;

    public GradientPaint2()  {
        weights= new float[1];
        elements= (ArgbColor[]) ArrayFactory.newInstanceArray(ArgbColor.class,1);
    }

    public float[] getPositions() {
        return weights;
    }

    public void setColors(ArgbColor[] elements) {
        this.elements = elements;
    }

    public void setPositions(float[] weights) {
        this.weights = weights;
    }

    public ArgbColor[] getColors() {
        return elements;
    }

    public GradientPaint2(int capacity) {
        // A negative capacity is rejected before allocation; zero gives two empty arrays.
        if(capacity<0)    {
            throw new MathOverflowException(GraphicsModes.xorDecode(""));
        }
        weights= new float[capacity];
        elements= (ArgbColor[]) ArrayFactory.newInstanceArray(ArgbColor.class,capacity);
    }

}
