/*
 * Abstract task whose execute callback can run asynchronously: beginInvoke wraps a call to execute
 * with the given arguments in a TaskBody carrying the callback and state and hands it to
 * TaskRunner, and dispatchTo passes the returned AsyncResult to TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class TransferDelegate extends BaseTask {
    public abstract int execute(ControlNode parameter1, ControlNode parameter2, Object parameter3);

    public final void dispatchTo(AsyncResult result) {
        TaskRunner.endInvoke(this, result);
    }

    public final AsyncResult beginInvoke(ControlNode control, ControlNode to, Object user, AsyncCallback2 callback, Object state) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                TransferDelegate.this.execute(control, to, user);
            }
        });
    }
}
