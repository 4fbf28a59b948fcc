package com.spire.pdf.packages;

/**
 * The callback an asynchronous operation calls when it completes, with the operation's state.
 */
public abstract class AsyncCallback2 extends BaseTask {
    /**
     * Called with the state of the completed operation.
     */
    public abstract void invoke(PdfFuture result);

    /**
     * Calls this callback on a pool thread.
     *
     * @return the call, to be ended with {@link TaskBody#await()}.
     */
    public final TaskBody invoke(final PdfFuture result, AsyncCallback2 callback, Object state) {
        return new TaskBody(this, callback, state) {
            @Override
            public void run() {
                // Qualified with AsyncCallback2.this, so the one-argument invoke of this callback
                // runs rather than a method of the task.
                AsyncCallback2.this.invoke(result);
            }
        }.start();
    }
}
