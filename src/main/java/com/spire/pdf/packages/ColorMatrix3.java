/*
 * Builds 4-by-5 color matrices through static factories, and each factory tags its result with a
 * ColorMatrixKind code that getKind returns. Objects made by the plain constructor, including the
 * fallback in fromMatrix, have a null matrix and kind 0.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;

/**
  * Color matrix
  */
public class ColorMatrix3 {

    private java.awt.image.BufferedImage image = null;

    /**
     * Get buffered image data
     * @return buffered image data
     */
    public BufferedImage getImage() {
        return image;
    }
    private float[][] matrix;

    /**
     * Color matrix
     * @return color matrix
     */
    public float[][] getMatrix() {
        return matrix;
    }
    /**
     * Left at 0 unless a factory assigns a ColorMatrixKind code.
     */
    private int kind;

    /**
     * Does nothing in this implementation.
     * @param image image object
     */
    public void applyTo(BufferedImage image) {
    }

    /**
     * Creates a hue rotation matrix for the given angle in radians.
     */
    public static ColorMatrix3 hueRotate(float angle) {
        ColorMatrix3 cm = new ColorMatrix3();
        cm.kind = ColorMatrixKind.HUE_ROTATE.getCode();

        // At angle 0, cos is 1 and sin is 0, so param_0 = 0.213 + 0.787 = 1 and param_4 = param_8
        // = 0, making the first row {1,0,0,0,0}; the third row likewise becomes {0,0,1,0,0}.
        float a = (float) Math.cos(angle);
        float b = (float) Math.sin(angle);

        float param_0 = 0.213f + a * 0.787f - b * 0.213f;
        float param_1 = 0.213f - a * 0.212f + b * 0.143f;
        float param_2 = 0.213f - a * 0.213f - b * 0.787f;
        float param_4 = 0.715f - a * 0.715f - b * 0.715f;
        float param_5 = 0.715f + a * 0.285f + b * 0.140f;
        float param_6 = 0.715f - a * 0.715f + b * 0.715f;
        float param_8 = 0.072f - a * 0.072f + b * 0.928f;
        float param_9 = 0.072f - a * 0.072f - b * 0.283f;
        float param_10 = 0.072f + a * 0.928f + b * 0.072f;

        // The fourth row passes alpha through unchanged: only column 3 is 1.
        cm.matrix = new float[][] { 
                { param_0, param_4, param_8, 0.0f, 0.0f }, 
                { param_1, param_5,  param_9, 0.0f, 0.0f },  
                { param_2, param_6,  param_10, 0.0f, 0.0f }, 
                { 0.0f, 0.0f, 0.0f, 1.0f, 0.0f }, 
             };
        return cm;
    }

    /**
     * Matrix whose fourth row holds the luminance weights of red, green and blue.
    */
    private static float[][] GRAYSCALE_MATRIX = new float[][] {
        { 0f, 0f, 0f, 0f, 0f },
        { 0f, 0f, 0f, 0f, 0f },
        { 0f, 0f, 0f, 0f, 0f },
        { .2125f, .7154f, .0721f, 0f, 0f },
    };

    /**
     * The matrix is the static GRAYSCALE_MATRIX array itself, not a copy, so a write through
     * getMatrix on one identity result is seen by every other.
     */
    public static ColorMatrix3 identity() {
        ColorMatrix3 cm = new ColorMatrix3();
        cm.kind = ColorMatrixKind.IDENTITY.getCode();
        cm.matrix = GRAYSCALE_MATRIX;
        return cm;
    }

    public static ColorMatrix3 fromMatrix(float[][] param) {
        // A null input or a wrong row count, such as a 3-row input, gives an empty object with a
        // null matrix and kind 0.
        if ((param == null) || (param.length != 4)) return new ColorMatrix3();

        final float[][] colorMatrix = new float[4][5];
        for (int i = 0; i < 4; i++) {
            float[] vector = param[i];
            if ((vector == null) || (vector.length != 5)) {
                /* Fail-safe not optimal, but better than null or exception */
                return new ColorMatrix3();
            }
            for (int j = 0; j < 5; j++) {
                // Values are copied, so later changes to param do not reach the stored matrix.
                colorMatrix[i][j] = vector[j];
            }
        }
        ColorMatrix3 cm = new ColorMatrix3();
        cm.kind = ColorMatrixKind.FROM_MATRIX.getCode();
        cm.matrix = colorMatrix;
        return cm;
    }

    public int getKind() {
        return this.kind;
    }

    /**
     * Creates a saturation matrix for the given saturation factor.
    */
    public static ColorMatrix3 saturation(float sat) {
        ColorMatrix3 cm = new ColorMatrix3();
        cm.kind = ColorMatrixKind.SATURATION.getCode();
        // With sat = 1 the rows reduce to {1,0,0,0,0}, {0,1,0,0,0} and {0,0,1,0,0}; with sat = 0
        // each of the first three rows becomes {0.213, 0.715, 0.072, 0, 0}, the same weighted sum
        // for every channel.
        cm.matrix = new float[][] { 
                    {0.213f + 0.787f * sat, 0.715f - 0.715f * sat, 0.072f - 0.072f * sat, 0.0f, 0.0f }, 
                    {0.213f - 0.213f * sat, 0.715f + 0.285f * sat, 0.072f - 0.072f * sat, 0.0f, 0.0f },  
                    {0.213f - 0.213f * sat, 0.715f - 0.715f * sat, 0.072f + 0.928f * sat, 0.0f, 0.0f },  
                    { 0.0f, 0.0f, 0.0f, 1.0f, 0.0f }, 
                };
        return cm;
    }
}
