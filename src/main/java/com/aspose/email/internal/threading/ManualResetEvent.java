package com.aspose.email.internal.threading;

/// <summary>
/// An event that, once set, lets every waiting thread through until it is reset
/// (.NET System.Threading.ManualResetEvent).
/// </summary>
public class ManualResetEvent {
    private boolean signaled;
    /**
     * Once closed, set, reset and every wait throw. There is no reopening.
     */
    private boolean closed;

    public ManualResetEvent(boolean initialState) {
        this.signaled = initialState;
    }

    public synchronized boolean set() {
        checkOpen();
        signaled = true;
        // notifyAll rather than notify, because a manual-reset event must let every waiter
        // through.
        notifyAll();
        return true;
    }

    public synchronized boolean reset() {
        checkOpen();
        signaled = false;
        return true;
    }

    public synchronized boolean isSet() {
        return signaled;
    }

    /// <summary>Waits until the event is set.</summary>
    public boolean waitOne() {
        return waitOne(-1);
    }

    /// <summary>Waits until the event is set or the time (milliseconds, -1 for ever) is up; false on time-out.</summary>
    public synchronized boolean waitOne(int millisecondsTimeout) {
        checkOpen();
        // A negative time waits without limit. Zero checks once and gives false if the event is
        // unset.
        long deadline = millisecondsTimeout < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + millisecondsTimeout;
        while (!signaled) {
            // Rechecked after each wake-up, so close() releases waiters with an exception.
            checkOpen();
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            try {
                // wait(0) waits without limit. The loop also absorbs spurious wake-ups.
                wait(millisecondsTimeout < 0 ? 0 : left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("The wait was interrupted.", e);
            }
        }
        return true;
    }

    public boolean waitOne(long millisecondsTimeout) {
        // Longer times are capped at Integer.MAX_VALUE milliseconds, about 24.8 days. Negative
        // values still mean no limit.
        return waitOne((int) Math.min(Integer.MAX_VALUE, millisecondsTimeout));
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Cannot access a closed wait handle.");
        }
    }

    public synchronized void close() {
        closed = true;
        // Wakes the waiters so that they see the close and throw.
        notifyAll();
    }

    public void dispose() {
        close();
    }
}
