package com.spire.pdf.packages;

/**
 * A system of linear equations whose matrix is singular: it has no single solution.
 */
public class SingularMatrixException extends ArithmeticException {
    private static final long serialVersionUID = 1L;

    /**
     * No message: the type alone tells callers the system had no single solution.
     */
    public SingularMatrixException() {
        super();
    }
}
