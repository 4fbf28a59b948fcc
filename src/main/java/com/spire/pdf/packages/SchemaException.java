/*
 * Asn1Exception subclass with message, message-and-cause and no-argument constructors; the last
 * uses an unscrambled default message.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class SchemaException extends Asn1Exception {
    public SchemaException(String message, com.spire.ms.System.Exception innerException) {
        super(message, innerException);
    }

    public SchemaException(String message) {
        super(message);
    }

    public SchemaException() {
        super(MessageUnscrambler.unscramble(""));
    }
}
