package com.spire.pdf.packages;

/**
 * Tells a running task that it is asked to stop. The task polls isCancellationRequested; whoever
 * started it calls cancel.
 */
public final class CancellationToken {
    /**
     * Volatile, so a cancel made on one thread is seen by the polling thread.
     */
    private volatile boolean cancellationRequested;

    public void cancel() {
        cancellationRequested = true;
    }

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }
}
