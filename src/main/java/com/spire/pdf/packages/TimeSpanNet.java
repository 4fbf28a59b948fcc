/*
 * Holds a fixed tick count, one tick being 100 nanoseconds.
 */
package com.spire.pdf.packages;

/**
 * A time interval, counted in ticks of 100 nanoseconds.
 */
public class TimeSpanNet {

    private static final long TICKS_PER_MILLISECOND = 10000L;

    private final long ticks;

    public TimeSpanNet(long ticks) {
        this.ticks = ticks;
    }

    public long getTicks() {
        return ticks;
    }

    public double getTotalMilliseconds() {
        // Divides as a double so fractions stay: 15000 ticks give 1.5 ms.
        return (double) ticks / TICKS_PER_MILLISECOND;
    }
}
