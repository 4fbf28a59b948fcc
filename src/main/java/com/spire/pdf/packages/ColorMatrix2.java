package com.spire.pdf.packages;

/**
 * The 5x5 colour matrix an image is drawn through: a colour (red, green, blue, alpha, 1) is
 * multiplied by it as a row vector, so the diagonal scales each component and row 4 holds the
 * offsets added to them. A new matrix is the identity.
 */
public class ColorMatrix2 {
    public static final int SIZE = 5;

    private final float[][] elements = new float[SIZE][SIZE];

    /**
     * Diagonal 1 and offsets 0 leave every colour as it is.
     */
    public ColorMatrix2() {
        for (int i = 0; i < SIZE; i++) {
            elements[i][i] = 1.0F;
        }
    }

    /**
     * Row and column run from 0 to 4. Other indices throw ArrayIndexOutOfBoundsException.
     */
    public float get(int row, int column) {
        return elements[row][column];
    }

    public void set(int row, int column, float value) {
        elements[row][column] = value;
    }

    public void setElement(int row, int column, float value) {
        set(row, column, value);
    }

    public float getRed() {
        return elements[0][0];
    }

    public float getGreen() {
        return elements[1][1];
    }

    public float getBlue() {
        return elements[2][2];
    }

    public float getAlpha() {
        return elements[3][3];
    }

    /**
     * The offsets sit in row 4 because the fifth component of the colour vector is the constant 1,
     * so row 4 is added as it stands.
     */
    public float getRedOffset() {
        return elements[4][0];
    }

    public float getGreenOffset() {
        return elements[4][1];
    }

    public float getBlueOffset() {
        return elements[4][2];
    }

    public float getAlphaOffset() {
        return elements[4][3];
    }
}
