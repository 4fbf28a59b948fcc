package com.spire.pdf.packages;

/**
 * A file that was asked for is not there (or cannot be opened).
 */
public class InvalidFileException extends FileOperationException {
    private static final long serialVersionUID = 1L;

    public InvalidFileException() {
        super();
    }

    public InvalidFileException(String message) {
        super(message);
    }

    /**
     * @param fileName the file that is missing; the message names it already
     */
    public InvalidFileException(String message, String fileName) {
        super(message);
    }
}
