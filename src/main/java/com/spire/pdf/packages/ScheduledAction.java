/*
 * Runs the abstract execute method asynchronously on TaskRunner. schedule starts the work and
 * returns an AsyncResult, and that result should then be passed to await, which calls endInvoke.
 */
package com.spire.pdf.packages;

public abstract class ScheduledAction extends BaseTask {

    public final AsyncResult schedule(final int index, final int index2, final int index3, final HandleValue handleValue, AsyncCallback2 callback, Object state) {
        // The callback and state are passed to the TaskBody, and run forwards the four captured
        // arguments to execute.
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                ScheduledAction.this.execute(index, index2, index3, handleValue);
            }
        });
    }

    public abstract void execute(int index, int index2, int index3, HandleValue handleValue);

    public final void await(AsyncResult handle) {
        TaskRunner.endInvoke(this, handle);
    }
}
