package com.spire.pdf.packages;

public class WrappedException extends ProcessingException {
    public Exception cause;

    @Override
    public Exception getException() {
        return this.cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public WrappedException(String message, Exception exception) {
        super(message);
        this.cause = exception;
    }

    public WrappedException(String message) {
        super(message);
    }
}
