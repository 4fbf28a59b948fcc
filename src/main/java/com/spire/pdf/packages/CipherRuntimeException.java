package com.spire.pdf.packages;

/**
 * A cipher failed while data streamed through it.
 */
public class CipherRuntimeException extends RuntimeException {
    /**
     * Unchecked, so it can pass through stream methods that declare only IOException.
     */
    private static final long serialVersionUID = 1L;

    public CipherRuntimeException(String message) {
        super(message);
    }
}
