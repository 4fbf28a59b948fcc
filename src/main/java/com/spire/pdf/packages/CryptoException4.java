package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Thrown by a cipher stream when the cipher cannot finish (bad padding, a failed authentication
 * tag): the input was not valid cipher text.
 */
public class CryptoException4 extends IOException {
    private static final long serialVersionUID = 1L;

    /**
     * An IOException, so stream readers handle it with their other read failures; the cipher's
     * exception stays as cause.
     */
    public CryptoException4(String message, Throwable cause) {
        super(message, cause);
    }
}
