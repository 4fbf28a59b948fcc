/*
 * Supplies colour components for shading: a constant flag, a settable colour, lookup of
 * components, and filling of one pixel, a row or a grid of float values.
 */
package com.spire.pdf.packages;

import java.awt.Color;

public interface ColorSource {
    boolean isConstant();

    float[][][] fillGrid(float arg0, float arg1, float arg2, float arg3, int arg4, int arg5, float[][][] arg6);

    float[][] fillRow(float arg0, float arg1, float arg2, int arg3, float[][] arg4, float[][] arg5);

    void setColor(Color arg0);

    float[] getComponents(boolean arg0);

    void fillPixel(float arg0, float arg1, float arg2, float[] arg3);
}
