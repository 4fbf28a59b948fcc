package com.aspose.email;

/**
 * The exception that is thrown by mail operations.
 */
public class MailException extends com.aspose.email.system.exceptions.Exception {
    /**
     * Initializes MailException.
     */
    public MailException() {
        this(StringDecoder.decode(new byte[]{}));
    }

    /**
     * Initializes MailException.
     *
     * @param message A message that describes the exception.
     */
    public MailException(String message) {
        super(message);
    }

    /**
     * Initializes MailException.
     *
     * @param message A message that describes the exception.
     * @param cause   The exception that is the cause of the current exception.
     */
    public MailException(String message, Throwable cause) {
        super(message, cause);
    }
}
