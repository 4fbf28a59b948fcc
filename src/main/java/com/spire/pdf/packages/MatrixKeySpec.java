/*
 * Carries a dimension, two short matrices and a short vector. The constructor keeps the arrays it
 * is given and each getter returns that same array, so a change made through either side shows in
 * the other.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class MatrixKeySpec implements KeySpec {

    private int dimension;
    private short[][] firstMatrix;
    private short[][] secondMatrix;
    private short[] vector;

    public MatrixKeySpec(int dimension, short[][] firstMatrix, short[][] secondMatrix, short[] vector) {
        this.dimension = dimension;
        this.firstMatrix = firstMatrix;
        this.secondMatrix = secondMatrix;
        this.vector = vector;
    }

    public int getDimension() {
        return this.dimension;
    }

    public short[][] getFirstMatrix() {
        return this.firstMatrix;
    }

    public short[][] getSecondMatrix() {
        return this.secondMatrix;
    }

    public short[] getVector() {
        return this.vector;
    }

}
