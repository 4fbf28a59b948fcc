/*
 * Runs a subclass's execute work asynchronously: submit wraps execute, with the given state and
 * cancellation token, in a TaskBody that carries the callback and async state, and starts it
 * through TaskRunner.beginInvoke. schedule later hands the returned AsyncResult to
 * TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class AsyncTaskBase extends BaseTask {

    public final AsyncResult submit(final Object state, final CancellationToken cancellationToken, final AsyncCallback2 callback, Object asyncState) {
        TaskBody body = new TaskBody(this, callback, asyncState) {
            @Override
            public void run() {
                AsyncTaskBase.this.execute(state, cancellationToken);
            }
        };

        return TaskRunner.beginInvoke(body);

    }

    public final void schedule(AsyncResult asyncResult) {
        TaskRunner.endInvoke(this, asyncResult);
    }

    public abstract void execute(Object input, CancellationToken cancellationToken);
}
