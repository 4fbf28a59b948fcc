/*
 * Runs onInvoke asynchronously: beginInvoke wraps the call, with its captured sender and
 * arguments, in a TaskBody handed to TaskRunner, and the returned AsyncResult is what endInvoke
 * takes back.
 */
package com.spire.pdf.packages;

public abstract class AsyncOperation extends BaseTask {
    public abstract void onInvoke(Object sender, EventArgs e);

    public final void endInvoke(AsyncResult result) {
        TaskRunner.endInvoke(this, result);
    }


    public final AsyncResult beginInvoke(
            final Object sender,
            final EventArgs e,
            AsyncCallback2 asyncCallback,
            Object state
    ) {
        return TaskRunner.beginInvoke(new TaskBody(
                this, asyncCallback, state
        ) {
            @Override
            public void run() {
                onInvoke(sender, e);
            }
        });
    }
}
