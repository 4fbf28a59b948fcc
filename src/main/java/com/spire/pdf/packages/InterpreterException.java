package com.spire.pdf.packages;

/**
 * Thrown when a PostScript calculator program (a type 4 function) can not be run: an unknown operator, or an error while running it.
 */
public class InterpreterException extends RuntimeException {
    public InterpreterException(String message) {
        super(message);
    }

    /**
     * Use this form when wrapping a failure raised during a run, so the cause and its stack trace
     * are kept.
     */
    public InterpreterException(String message, Throwable cause) {
        super(message, cause);
    }
}
