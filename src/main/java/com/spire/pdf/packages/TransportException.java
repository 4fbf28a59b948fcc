package com.spire.pdf.packages;

/**
 * Data could not be written to or read back from the stream that carries it.
 */
public class TransportException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * The exception is unchecked, so stream code need not declare it. The cause holds the
     * underlying failure.
     */
    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
