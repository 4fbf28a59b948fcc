package com.aspose.email;

/**
 * Thrown by a {@link ByteTransform} when its input is not valid for it (a broken uuencoded line).
 */
public class TransformException extends CodecException {
    /**
     * Initializes a new instance of the TransformException class.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public TransformException(String message) {
        // Only the message is kept; no cause is given.
        super(message);
    }
}
