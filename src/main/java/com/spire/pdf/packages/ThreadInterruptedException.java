package com.spire.pdf.packages;

/**
 * Thrown when a thread is interrupted while it waits.
 */
public class ThreadInterruptedException extends RuntimeException {
    public ThreadInterruptedException(String message) {
        // Unchecked, so code that waits need not declare it.
        super(message);
    }
}
