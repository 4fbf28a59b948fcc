/*
 * Checked exception that keeps its cause in its own field, so getCause returns null after the
 * message-only constructor.
 */
package com.spire.pdf.packages;

public class WriteException extends Exception {
    private Throwable cause;
    public WriteException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }


    public WriteException(String string) {
        super(string);
    }
}
