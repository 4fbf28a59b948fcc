/*
 * An AsposeException that can also carry a ResponseInfo2 along with its message.
 */
package com.aspose.email;

class ErrorInfoException extends AsposeException {

    public ErrorInfoException() {
        super();
    }

    public ErrorInfoException(String message) {
        super(message);
    }

    public ErrorInfoException(String message, Throwable cause) {
        super(message, cause);
    }

    private ResponseInfo2 info;

    /**
     * Stores the parsed response info next to the message. The public constructors leave it null.
     */
    ErrorInfoException(String message, ResponseInfo2 info) {
        this(message);
        this.info = info;
    }
}
