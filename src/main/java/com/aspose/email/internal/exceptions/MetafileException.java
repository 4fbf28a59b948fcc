package com.aspose.email.internal.exceptions;

/// <summary>
/// A metafile (EMF) image could not be read.
/// </summary>
public class MetafileException extends RuntimeException {
    /**
     * Unchecked, so readers can throw it through code that declares no exceptions; pass the
     * underlying failure as cause.
     */
    private static final long serialVersionUID = 1L;

    public MetafileException(String message) {
        super(message);
    }

    public MetafileException(String message, Throwable cause) {
        super(message, cause);
    }
}
