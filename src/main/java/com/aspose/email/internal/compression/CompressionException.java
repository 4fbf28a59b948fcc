/*
 * Thrown by CompressedStream.read when the Inflater reports malformed data, carrying the
 * DataFormatException as its cause.
 */
package com.aspose.email.internal.compression;

/**
 * Compressed data is not valid.
 */
public class CompressionException extends com.aspose.email.system.exceptions.Exception {
    public CompressionException(String message) {
        super(message);
    }

    public CompressionException(String message, Throwable cause) {
        super(message, cause);
    }
}
