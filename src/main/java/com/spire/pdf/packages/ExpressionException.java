package com.spire.pdf.packages;

/**
 * A formula that cannot be read or evaluated: an unexpected character or name, or a call that
 * does not fit.
 */
public class ExpressionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so callers need not declare it.
     */
    public ExpressionException(String message) {
        super(message);
    }
}
