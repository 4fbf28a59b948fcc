package com.spire.pdf.packages;

/**
 * Thrown when the network interfaces cannot be read; unchecked.
 */
public class NetworkInformationException extends RuntimeException {
    /**
     * No message and no cause; the type alone tells what failed.
     */
    public NetworkInformationException() {
        super();
    }
}
