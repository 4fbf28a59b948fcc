package com.aspose.email.system.exceptions;

/**
 * The exception that is thrown when a socket error occurs. The error code is a Windows Sockets
 * code (10060 for a time-out, 10061 for a refused connection and so on).
 */
public class SocketException extends Win32Exception {
    public SocketException() {
        super(0, "A socket operation failed.");
    }

    public SocketException(int errorCode) {
        super(errorCode, "A socket operation failed with error " + errorCode + ".");
    }

    public SocketException(int errorCode, String message) {
        super(errorCode, message);
    }

    public SocketException(String message) {
        super(0, message);
    }

    public SocketException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Gets the socket error code of this exception.
     *
     * @return the error code
     */
    public int getSocketErrorCode() {
        return getErrorCode();
    }
}
