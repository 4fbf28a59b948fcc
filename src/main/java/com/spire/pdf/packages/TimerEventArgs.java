package com.spire.pdf.packages;

/** What a {@link TaskTimer} tells its handlers when it fires: the time it fired. */
public class TimerEventArgs {
    private final long signalTime;

    public TimerEventArgs(long signalTime) {
        // The time is stored as given, with no check or conversion.
        this.signalTime = signalTime;
    }

    /** When the timer fired, in milliseconds since the epoch. */
    public long getSignalTime() {
        return signalTime;
    }
}
