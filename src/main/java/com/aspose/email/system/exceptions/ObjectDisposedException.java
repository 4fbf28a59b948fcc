package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown when an operation is performed on a disposed object.
 */
public class ObjectDisposedException extends InvalidOperationException {
    private final String objectName;

    public ObjectDisposedException(String objectName) {
        this(objectName, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName, String message) {
        super(message);
        this.objectName = objectName;
    }

    public ObjectDisposedException(String message, Throwable innerException) {
        super(message, innerException);
        this.objectName = null;
    }

    /**
     * Gets the name of the disposed object.
     *
     * @return the object name, or the empty string
     */
    public String getObjectName() {
        return objectName == null ? "" : objectName;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (objectName != null && objectName.length() > 0) {
            return message + System.lineSeparator() + "Object name: '" + objectName + "'.";
        }
        return message;
    }
}
