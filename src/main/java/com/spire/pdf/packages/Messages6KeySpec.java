package com.spire.pdf.packages;

import java.security.spec.KeySpec;

/**
 * The private key of the multivariate (layered oil and vinegar) signature scheme as a key spec:
 * the two inverted affine maps (matrix and vector each), the vinegar counts of the layers and the
 * layers themselves. {@link Messages6} is the hidden-string holder of the same name.
 */
public class Messages6KeySpec implements KeySpec {

    private short[][] matrixB;
    private short[] seed;
    private short[][] matrixA;
    private short[] vector;
    private int[] counters;
    private ErrorMessages25[] components;

    /**
     * The arrays are kept as given, not copied, so later changes the caller makes to them show
     * through the getters.
     */
    public Messages6KeySpec(short[][] matrixB, short[] seed, short[][] matrixA, short[] vector, int[] counters,
            ErrorMessages25[] components) {
        this.matrixB = matrixB;
        this.seed = seed;
        this.matrixA = matrixA;
        this.vector = vector;
        this.counters = counters;
        this.components = components;
    }

    /**
     * Each getter returns the stored array itself, so writing to it alters this spec.
     */
    public short[][] getMatrixB() {
        return this.matrixB;
    }

    public short[] getSeed() {
        return this.seed;
    }

    public short[][] getMatrixA() {
        return this.matrixA;
    }

    public short[] getVector() {
        return this.vector;
    }

    public int[] getCounters() {
        return this.counters;
    }

    public ErrorMessages25[] getComponents() {
        return this.components;
    }
}
