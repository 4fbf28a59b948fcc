package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown for a system error code.
 */
public class Win32Exception extends Exception {
    private final int nativeErrorCode;

    public Win32Exception() {
        this(0, "The operation failed.");
    }

    public Win32Exception(int error) {
        this(error, "The operation failed with error " + error + ".");
    }

    public Win32Exception(int error, String message) {
        super(message);
        this.nativeErrorCode = error;
    }

    public Win32Exception(String message) {
        this(0, message);
    }

    public Win32Exception(String message, Throwable innerException) {
        super(message, innerException);
        this.nativeErrorCode = 0;
    }

    /**
     * Gets the system error code of this exception.
     *
     * @return the error code
     */
    public int getNativeErrorCode() {
        return nativeErrorCode;
    }

    /**
     * Gets the error code of this exception.
     *
     * @return the error code
     */
    public int getErrorCode() {
        return nativeErrorCode;
    }
}
