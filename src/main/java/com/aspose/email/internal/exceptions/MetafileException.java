package com.aspose.email.internal.exceptions;

/// <summary>
/// Thrown when metafile (EMF, EMF+) data cannot be read.
/// </summary>
public class MetafileException extends com.aspose.email.system.exceptions.Exception {
    public MetafileException(String message) {
        super(message);
    }
}
