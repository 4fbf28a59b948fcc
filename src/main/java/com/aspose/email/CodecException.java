package com.aspose.email;

/**
 * Thrown when encoded content (base64, quoted-printable, uuencode) cannot be decoded.
 */
public class CodecException extends MimeException {
    /**
     * Initializes a new instance of the CodecException class.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public CodecException(String message) {
        // Keeps only the message; no cause is attached.
        super(message);
    }
}
