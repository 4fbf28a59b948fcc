/*
 * Runs execute asynchronously: createTask hands TaskRunner.beginInvoke a body that calls execute
 * with the given input and context, and schedule passes the returned handle to
 * TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class DeferredAction extends BaseTask {
    public final void schedule(AsyncResult handle) {
        TaskRunner.endInvoke(this, handle);
    }

    public abstract void execute(Object input, TaskContext context);

    public final AsyncResult createTask(Object input, TaskContext context, AsyncCallback2 callback, Object state) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                DeferredAction.this.execute(input, context);
            }
        });
    }
}
