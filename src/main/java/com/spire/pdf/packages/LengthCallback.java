package com.spire.pdf.packages;

/**
 * The function a one-operand guide formula applies to its operand.
 */
public interface LengthCallback {
    /**
     * Gives the formula's value for the operand's value.
     */
    double apply(double value);
}
