/*
 * Runs a subclass's invokeCore asynchronously: beginInvoke wraps the call, with its sender and
 * arguments, in a task body that carries the callback and state, and endInvoke passes the returned
 * result back to the task runner to finish the call.
 */
package com.spire.pdf.packages;

public abstract class AsyncCallbackOperation extends BaseTask {
    public abstract void invokeCore(Object sender, EventArgs eventArgs);

    public final AsyncResult beginInvoke(final Object sender, final EventArgs eventArgs, AsyncCallback2 callback, Object asyncState) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, asyncState) {
            @Override
            public void run() {
                AsyncCallbackOperation.this.invokeCore(sender, eventArgs);
            }
        });
    }

    public final void endInvoke(AsyncResult asyncResult) {
        TaskRunner.endInvoke(this, asyncResult);
    }
}
