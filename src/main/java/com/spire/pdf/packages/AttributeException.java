package com.spire.pdf.packages;

/**
 * The attributes of a signer could not be generated.
 */
public class AttributeException extends RuntimeException {
    /**
     * Fixed so serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so callers need not declare it.
     */
    public AttributeException(String message) {
        super(message);
    }
}
