package com.aspose.email.system.exceptions;

/**
 * Returns detailed information about the last XML error.
 */
public class XmlException extends Exception {
    private int lineNumber;
    private int linePosition;

    public XmlException() {
        super();
    }

    public XmlException(String message) {
        super(message);
    }

    public XmlException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public XmlException(String message, Throwable innerException, int lineNumber, int linePosition) {
        super(message, innerException);
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }
}
