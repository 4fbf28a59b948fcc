package com.spire.pdf.packages;

/**
 * The timeout that never expires (the .NET Timeout.Infinite).
 */
public final class Timeout {
    /**
     * Negative one marks the wait that never expires.
     */
    public static final int INFINITE = -1;

    private Timeout() {
    }
}
