package com.spire.pdf.packages;

/**
 * Thrown when a socket operation fails; holds the Windows Sockets error code (10049 address not
 * available, 10061 connection refused, ...).
 */
public class SocketErrorException extends RuntimeException {
    public SocketErrorException(int errorCode) {
        // The message carries only the number, such as "Socket error 10061".
        super("Socket error " + errorCode);
    }
}
