package com.spire.pdf.packages;

/**
 * An operation that this type does not provide.
 */
public class NotImplementedException extends UnsupportedOperationException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, being an UnsupportedOperationException, so callers need not declare it.
     */
    public NotImplementedException() {
        super();
    }
}
