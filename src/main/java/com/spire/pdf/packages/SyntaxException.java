package com.spire.pdf.packages;

import java.io.IOException;

/** Raised when encoded (ASN.1) data is malformed: a bad tag or a bad value. */
public class SyntaxException extends IOException {
    /**
     * An IOException, so callers catch it with other read failures.
     */
    public SyntaxException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public SyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
