/*
 * Hands a subclass's execute(state, work) to TaskRunner as an asynchronous task, returning a
 * handle that cancel later passes back.
 */
package com.spire.pdf.packages;

public abstract class AsyncAction extends BaseTask {
    public final AsyncResult schedule(final Object state, final AsyncWork work, AsyncCallback2 callback, final Object callbackState) {
        // TaskBody receives the callback and its state; run only forwards to execute.
        return TaskRunner.beginInvoke(new TaskBody(this, callback, callbackState) {
            @Override
            public void run() {
                AsyncAction.this.execute(state, work);
            }
        });
    }

    public abstract void execute(Object state, AsyncWork work);

    public final void cancel(AsyncResult handle) {
        TaskRunner.endInvoke(this, handle);
    }
}
