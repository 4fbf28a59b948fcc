package com.aspose.email.internal.threading;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * The status of a delegate call run on another thread: it completes once, keeps any error the
 * call threw, then calls the completion callback.
 */
public abstract class AsyncOperationResult implements IAsyncResult {
    private final Object delegate;
    private final AsyncCallback callback;
    private final Object state;
    /**
     * Counted down once, in run. isCompleted and waitForCompletion both read it.
     */
    private final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
    /**
     * Written on the worker thread and read by waiters. It is set before the latch opens, so a
     * waiter past await sees it.
     */
    private volatile RuntimeException error;

    protected AsyncOperationResult(Object delegate, AsyncCallback callback, Object state) {
        this.delegate = delegate;
        this.callback = callback;
        this.state = state;
    }

    /**
     * The work of the call.
     */
    protected abstract void perform();

    /**
     * Runs the work, records how it ended, and calls the callback.
     */
    public final void run() {
        try {
            perform();
        } catch (RuntimeException e) {
            error = e;
        } finally {
            // In finally so waiters are released even when perform throws.
            done.countDown();
        }
        // The callback runs after completion is visible, so it may call waitForCompletion without
        // blocking.
        if (callback != null) {
            callback.invoke(this);
        }
    }

    /**
     * The delegate whose call this is.
     */
    public Object getDelegate() {
        return delegate;
    }

    @Override
    public Object getAsyncState() {
        return state;
    }

    @Override
    public boolean getCompletedSynchronously() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        return done.getCount() == 0;
    }

    /**
     * Waits for the call to end and rethrows what it threw.
     */
    public void waitForCompletion() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new com.aspose.email.system.exceptions.InvalidOperationException("Interrupted while waiting for an asynchronous call.", e);
        }
        if (error != null) {
            // Every waiter rethrows the same exception instance.
            throw error;
        }
    }
}
