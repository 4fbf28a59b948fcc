package com.spire.pdf.packages;

/**
 * Thrown when a type named for serialization cannot be found.
 */
public class TypeLookupException extends RuntimeException {
    public TypeLookupException(String message) {
        // The message is the only state; no cause is kept.
        super(message);
    }
}
