/*
 * Tracks the outcome of one asynchronous operation and tells waiters and an optional callback when
 * it finishes. completeWith records the success flag, the FieldSpec and any exception, then, under
 * the instance lock, marks the result completed only once. On that first completion it signals the
 * wait handle if one was already requested and queues the callback on AsyncTaskPool. getMetadata
 * creates the wait handle lazily, starting it in the completed state when completion has already
 * happened.
 */
package com.spire.pdf.packages;

public class AsyncResult2 implements PdfFuture {
    /**
     * Shared adapter that AsyncTaskPool runs; its state argument is the AsyncResult2 itself, which
     * invokeCallback casts back to call the stored callback.
     */
    public static DeferredCallbackBase CALLBACK = new DeferredCallbackBase() {
        @Override
        public void handleCallback(final Object state) {
            AsyncResult2.invokeCallback(state);
        }
    };
    private Object value;
    private com.spire.ms.System.Exception exception;
    private AsyncCallback2 callback;
    private FieldSpec spec;
    private PdfFutureImpl future;
    private boolean completed;
    private boolean success;

    public void complete(final boolean success, final FieldSpec spec) {
        this.completeWith(success, spec, null);
    }

    public com.spire.ms.System.Exception getException() {
        return this.exception;
    }

    @Override
    public boolean hasValue() {
        return this.success;
    }

    public void completeWith(final boolean success, final FieldSpec spec, final com.spire.ms.System.Exception exception) {
        // The result fields are assigned before the lock is taken, so every call writes them; only
        // the first call gets past the completed check below.
        this.success = success;
        this.spec = spec;
        this.exception = exception;
        synchronized (this) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            if (this.future != null) {
                this.future.signal();
            }
        }
        if (this.callback != null) {
            // The callback runs on the pool rather than on the completing thread, and receives
            // this result as its argument.
            AsyncTaskPool.submit(AsyncResult2.CALLBACK, this);
        }
    }

    public void completeWithError(final boolean flag, com.spire.ms.System.Exception exception) {
        this.completeWith(flag, null, exception);
    }

    public static void invokeCallback(final Object state) {
        final AsyncResult2 result = (AsyncResult2) state;
        result.callback.invoke(result);
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isFixed() {
        synchronized (this) {
            return this.completed;
        }
    }

    public AsyncResult2(final AsyncCallback2 callback, final Object value) {
        this.callback = callback;
        this.value = value;
    }

    public FieldSpec getSpec() {
        return this.spec;
    }

    @Override
    public WaitHandle getMetadata() {
        synchronized (this) {
            if (this.future == null) {
                // The handle is created with the current completed flag, so a caller asking after
                // completion gets a handle that is already signaled and does not wait.
                this.future = new PdfFutureImpl(this.completed);
            }
        }
        return this.future;
    }
}
