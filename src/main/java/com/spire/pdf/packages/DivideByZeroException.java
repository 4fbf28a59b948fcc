package com.spire.pdf.packages;

/**
 * A division of an integral or decimal value by zero.
 */
public class DivideByZeroException extends ArithmeticException {
    private static final long serialVersionUID = 1L;

    /**
     * Carries no message; the type itself says what failed.
     */
    public DivideByZeroException() {
        super();
    }
}
