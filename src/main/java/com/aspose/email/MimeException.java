package com.aspose.email;

/**
 * Exception thrown when processing MIME messages.
 */
public class MimeException extends com.aspose.email.system.exceptions.Exception {
	 /**
     * Initializes a new instance of the MimeException class.
     */
    public MimeException() {
        super(StringDecoder.decode(new byte[]{}));
    }

    /**
     * Initializes a new instance of the MimeException class.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public MimeException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the MimeException class.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception.
     */
    public MimeException(String message, Throwable innerException) {

        super(message, innerException);
    }
}
