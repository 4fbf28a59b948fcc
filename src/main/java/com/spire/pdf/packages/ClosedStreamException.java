package com.spire.pdf.packages;

/**
 * An operation was tried on an object (a stream, most often) that has been closed or disposed.
 */
public class ClosedStreamException extends IllegalStateException {
    private static final long serialVersionUID = 1L;

    public ClosedStreamException(String objectName) {
        super(objectName);
    }

    public ClosedStreamException(String objectName, String message) {
        // The object name is not part of the message this constructor gives.
        super(message);
    }
}
