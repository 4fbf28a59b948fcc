/*
 * Runs a subclass's performAction(state) asynchronously: scheduleAction hands it to
 * TaskRunner.beginInvoke along with the callback and arg, and execute passes the returned
 * AsyncResult to TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class ActionScheduler extends BaseTask {
    public ActionScheduler() {
    }

    public final AsyncResult scheduleAction(Object state, AsyncCallback2 callback, Object arg) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, arg) {
            @Override
            public void run() {
                ActionScheduler.this.performAction(state);
            }
        });
    }

    public abstract void performAction(Object state);

    public final void execute(AsyncResult taskAsync) {
        TaskRunner.endInvoke(this, taskAsync);
    }
}
