/*
 * schedule runs execute(value) inside a TaskBody, together with this handler, the callback and the
 * state, via TaskRunner.beginInvoke; bind hands an AsyncResult to TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class DeferredHandler extends BaseTask {
    public final AsyncResult schedule(final Object value, AsyncCallback2 callback, Object state) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                DeferredHandler.this.execute(value);
            }
        });
    }

    public abstract void execute(Object obj);

    public final void bind(AsyncResult task) {
        TaskRunner.endInvoke(this, task);
    }
}
