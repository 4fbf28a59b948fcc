package com.spire.pdf.packages;

/**
 * Thrown when the operating system the library runs on is not one it knows.
 */
public class UnsupportedPlatformException extends UnsupportedOperationException {
    /**
     * An UnsupportedOperationException, so it is unchecked and needs no throws clause.
     */
    public UnsupportedPlatformException(String message) {
        super(message);
    }
}
