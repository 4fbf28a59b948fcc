package com.spire.pdf.packages;

/**
 * Text that is not a valid URI.
 */
public class UriFormatException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    /**
     * An IllegalArgumentException, so handlers of that catch it too.
     */
    public UriFormatException(String message) {
        super(message);
    }
}
