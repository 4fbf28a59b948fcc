/*
 * Declares pixel arithmetic on int values: a count, forward and inverse transforms of a render
 * state, and a combining of two values.
 */
package com.spire.pdf.packages;

public interface PixelOperator extends Arithmetic {

    public int count(final int v);

    public RenderState2 transform(final int value, final RenderState2 state);

    public RenderState2 transformInverse(final int value, final RenderState2 state);

    public int combine(final int val1, final int val0);
}
