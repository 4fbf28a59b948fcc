package com.spire.pdf.packages;

/**
 * Thrown when an object is used after it was disposed; unchecked.
 */
public class ObjectDisposedException extends InvalidOperationException2 {
    public ObjectDisposedException(String objectName) {
        this(objectName, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName, String message) {
        // A null or empty name leaves the message as it is. Otherwise the name is appended after a
        // space, in the form " Object name: 'x'.".
        super(objectName == null || objectName.length() == 0 ? message
                : message + " Object name: '" + objectName + "'.");
    }
}
