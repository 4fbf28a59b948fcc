/*
 * Lets a subclass's execute(sender, e) run asynchronously: beginExecute gives TaskRunner a
 * TaskBody carrying this action, the callback and the state, whose run calls execute, and
 * endExecute passes the result back to TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class AsyncAction2 extends BaseTask {
    public abstract void execute(Object sender, EventArgs e);

    public final AsyncResult beginExecute(final Object sender, final EventArgs e, final AsyncCallback2 callback,
            Object asyncState) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, asyncState) {
            @Override
            public void run() {
                AsyncAction2.this.execute(sender, e);
            }
        });
    }

    public final void endExecute(AsyncResult result) {
        TaskRunner.endInvoke(this, result);
    }
}
