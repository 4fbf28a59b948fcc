/*
 * Exception that keeps its cause in its own field and returns it from getCause; the message-only
 * constructor leaves the cause null.
 */
package com.spire.pdf.packages;

public class SendException extends Exception {
    private Throwable cause;


    @Override
    public Throwable getCause() { return cause; }


    public SendException(String message) {
        super(message);
    }
    public SendException(String message, Throwable ex) {
        super(message);
        cause = ex;
    }
}
