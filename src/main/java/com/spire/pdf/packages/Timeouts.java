package com.spire.pdf.packages;

/** Time-out values that timers and waits take. */
public final class Timeouts {
    /** No time-out: wait, or stay unscheduled, for ever. */
    public static final int INFINITE = -1;

    /**
     * The class holds constants only; the private constructor prevents instances.
     */
    private Timeouts() {
    }
}
