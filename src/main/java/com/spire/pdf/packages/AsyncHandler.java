/*
 * Base for handlers that run handle(owner, args) on a task: postAsync hands a TaskBody to
 * TaskRunner.beginInvoke and returns its AsyncResult, and schedule passes that result back to
 * TaskRunner.endInvoke together with this handler.
 */
package com.spire.pdf.packages;

public abstract class AsyncHandler<T extends EventArgs> extends BaseTask {
    public final void schedule(AsyncResult future) {
        TaskRunner.endInvoke(this, future);
    }

    public abstract void handle(Object owner, T context);

    // Starts a task that calls handle with the given state and target
    @SuppressWarnings("unchecked")
    public final AsyncResult postAsync(final Object state, final EventArgs target, AsyncCallback2 callback, Object result) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, result) {
            @Override
            public void run() {
                // The cast to T is erased, so an argument of the wrong type is not caught here but
                // only when a subclass's handle receives it.
                AsyncHandler.this.handle(state, (T) target);
            }
        });
    }
}
