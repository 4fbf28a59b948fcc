package com.spire.pdf.packages;

/**
 * An argument that is not a value of the enumeration it is used as.
 */
public class EnumArgumentException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    /**
     * Carries no message. Callers catching IllegalArgumentException also catch it.
     */
    public EnumArgumentException() {
        super();
    }
}
