package com.spire.pdf.packages;

/**
 * A path that does not name a usable file or directory.
 */
public class InvalidPathException extends FileOperationException {
    private static final long serialVersionUID = 1L;

    public InvalidPathException(String message) {
        super(message);
    }
}
