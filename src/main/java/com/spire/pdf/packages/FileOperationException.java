package com.spire.pdf.packages;

/**
 * An input/output error: a stream or file could not be read or written. Unchecked, as its
 * callers throw it without declaring it.
 */
public class FileOperationException extends RuntimeException {
    /**
     * The class inherits Serializable from RuntimeException.
     */
    private static final long serialVersionUID = 1L;

    public FileOperationException() {
        super();
    }

    public FileOperationException(String message) {
        super(message);
    }

    public FileOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
