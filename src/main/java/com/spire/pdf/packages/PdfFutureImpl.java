package com.spire.pdf.packages;

import java.util.concurrent.CountDownLatch;

/**
 * A wait handle that stays signalled, once signalled, until it is reset: the completion handle of
 * an asynchronous operation.
 */
public class PdfFutureImpl extends SignalHandle {
    /**
     * @param signaled true when the operation has already completed.
     */
    public PdfFutureImpl(boolean signaled) {
        // A latch of one count; counting it down at once lets waits on an already completed
        // operation return immediately.
        super(signaled, 1);
        if (signaled) {
            getLatch().countDown();
        }
    }

    /**
     * complete, release and signalCompletion all do the same thing: signal.
     */
    public boolean complete() {
        return signal();
    }

    public boolean release() {
        return signal();
    }

    public boolean signalCompletion() {
        return signal();
    }

    public boolean reset() {
        synchronized (this.lock) {
            if (this.signaled) {
                // A counted-down latch cannot be raised again, so a fresh one is needed for later
                // waits to block.
                setLatch(new CountDownLatch(1));
            }
        }
        return resetSignal();
    }
}
