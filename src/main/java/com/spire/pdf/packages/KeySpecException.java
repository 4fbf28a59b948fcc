package com.spire.pdf.packages;

import java.security.spec.InvalidKeySpecException;

/**
 * A key specification that could not be read, with the exception that stopped it.
 */
public class KeySpecException extends InvalidKeySpecException {

    public KeySpecException(String message, Throwable cause) {
        // As a subclass of InvalidKeySpecException, it is caught wherever that one is.
        super(message, cause);
    }
}
