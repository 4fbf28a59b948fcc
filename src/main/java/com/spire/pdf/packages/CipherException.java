package com.spire.pdf.packages;

/**
 * Thrown when data to be decrypted or unwrapped is not valid cipher text (bad padding, a wrong check value).
 */
public class CipherException extends RuntimeException {
    /**
     * Unchecked, and it holds a message but no cause.
     */
    public CipherException(String message) {
        super(message);
    }
}
