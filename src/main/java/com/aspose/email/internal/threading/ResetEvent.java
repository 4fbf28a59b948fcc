package com.aspose.email.internal.threading;

/**
 * An event that threads wait on: once set it stays set, and releases every waiting thread, until
 * it is reset.
 */
public class ResetEvent {
    private final Object lock = new Object();
    private boolean signaled;
    private volatile boolean closed;

    public ResetEvent(boolean initialState) {
        this.signaled = initialState;
    }

    /**
     * Sets the event, releasing the waiting threads.
     */
    public boolean set() {
        synchronized (lock) {
            signaled = true;
            lock.notifyAll();
        }
        return true;
    }

    /**
     * Resets the event, so that threads wait on it again.
     */
    public boolean reset() {
        synchronized (lock) {
            signaled = false;
        }
        return true;
    }

    /**
     * Waits until the event is set.
     */
    public boolean waitOne() {
        return waitOne(-1);
    }

    /**
     * Waits until the event is set, at most the given number of milliseconds (-1: no limit).
     *
     * @return true when the event was set, false when the time ran out
     */
    public boolean waitOne(int millisecondsTimeout) {
        long deadline = millisecondsTimeout < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + millisecondsTimeout;
        synchronized (lock) {
            while (!signaled && !closed) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                try {
                    lock.wait(millisecondsTimeout < 0 ? 0 : left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return signaled;
                }
            }
            return signaled;
        }
    }

    /**
     * Releases the event: threads still waiting return.
     */
    public void close() {
        synchronized (lock) {
            closed = true;
            lock.notifyAll();
        }
    }
}
