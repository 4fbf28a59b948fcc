/*
 * Runs execute asynchronously: schedule wraps the call in a TaskBody that carries the callback and
 * the state object and passes it to TaskRunner.beginInvoke, and register passes the returned
 * AsyncResult to TaskRunner.endInvoke to complete it.
 */
package com.spire.pdf.packages;

public abstract class AsyncOperation3 extends BaseTask {
    public abstract void execute(Object obj, OperationContext socketobtainRunnable);

    public final void register(AsyncResult asyncResult) {
        TaskRunner.endInvoke(this, asyncResult);
    }

    public final AsyncResult schedule(final Object obj, final OperationContext socketobtainRunnable, AsyncCallback2 asyncCallback2, Object obj2) {
        return TaskRunner.beginInvoke(new TaskBody(this, asyncCallback2, obj2) {
            @Override
            public void run() {
                AsyncOperation3.this.execute(obj, socketobtainRunnable);
            }
        });
    }
}
