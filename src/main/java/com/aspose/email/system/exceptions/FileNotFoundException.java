package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown when an attempt to access a file that does not exist on disk fails.
 */
public class FileNotFoundException extends IOException {
    /**
     * Null unless a constructor taking a file name was used; getMessage does not include it.
     */
    private String fileName;

    public FileNotFoundException() {
        super("Unable to find the specified file.");
    }

    public FileNotFoundException(String message) {
        super(message);
    }

    public FileNotFoundException(String message, String fileName) {
        super(message);
        this.fileName = fileName;
    }

    public FileNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public FileNotFoundException(String message, String fileName, Throwable innerException) {
        super(message, innerException);
        this.fileName = fileName;
    }

    /**
     * Gets the name of the file that cannot be found.
     *
     * @return the file name, or null
     */
    public String getFileName() {
        return fileName;
    }
}
