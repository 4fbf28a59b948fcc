package com.spire.pdf.packages;

/**
 * A function of one colour component, applied to each sample of that component.
 */
public interface PointFunction {

    /** Prepares the function before it is applied. */
    void init();

    /** Tells whether the function leaves every value as it is. */
    boolean isIdentity();

    /**
     * Maps one sample of the component to its new value.
     */
    float apply(float value);
}
