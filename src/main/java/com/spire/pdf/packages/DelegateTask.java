/*
 * Lets a subclass supply execute and runs it asynchronously through TaskRunner. schedule wraps the
 * call, with its callback and sync state, in a task body, and complete ends the invocation for a
 * returned result.
 */
package com.spire.pdf.packages;

public abstract class DelegateTask extends BaseTask {
    public final void complete(AsyncResult task) {
        TaskRunner.endInvoke(this, task);
    }

    public abstract void execute(Object state, WrappedException handler);

    public final AsyncResult schedule(final Object state, final WrappedException handler, AsyncCallback2 callBack, Object syncState) {
        return TaskRunner.beginInvoke(new TaskBody(this, callBack, syncState) {
            @Override
            public void run() {
                DelegateTask.this.execute(state, handler);
            }
        });
    }
}
