/*
 * Holds the outcome of one asynchronous operation: a user value, a done flag and an optional
 * error. Completion callbacks mark it done or failed. Waiters ask for a wait handle, which is
 * created on first request and signalled when the state turns done.
 */
package com.spire.pdf.packages;

public class AsyncState implements PdfFuture {
    private int retries;
    /**
     * Stays null until getMetadata is first called, so setDone only signals once someone has asked
     * for a handle.
     */
    private WaitHandle waiter;
    private Object value;
    private boolean done;
    private Throwable error;

    public AsyncState(Object value) {
        this.done = false;
        this.retries = 0;
        this.value = value;
    }

    @Override
    public boolean hasValue() {
        return false;
    }

    @Override
    public WaitHandle getMetadata() {
        synchronized (this) {
            // The handle is built from the done flag read under the lock, so a handle requested
            // after completion starts from the completed state.
            if ( this.waiter == null ) {
                this.waiter = new PdfFutureImpl(this.done);
            }
        }
        return this.waiter;
    }

    @Override
    public boolean isFixed() {
        return this.done;
    }

    public void setDone(boolean value) {
        // The flag is written before the lock is taken. Only a true value signals the handle, so
        // passing false never resets an existing handle.
        this.done = value;
        synchronized (this) {
            if (this.waiter != null && value) {
                ((PdfFutureImpl) this.waiter).signalCompletion();
            }
        }
    }

    public void setError(Throwable error) {
        // The error is stored before setDone, so anyone woken by the signal can already rethrow
        // it.
        this.error = error;
        this.setDone(true);
    }

    public void rethrowError() {
        // Does nothing when no error was recorded. Unchecked exceptions are rethrown as they are,
        // and any other throwable is wrapped in a RuntimeException.
        if (this.error != null) {
            if (this.error instanceof RuntimeException) {
                throw ((RuntimeException) this.error);
            } else {
                throw new RuntimeException(this.error);
            }
        }
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public int getStatus() {
        return this.retries;
    }
}
