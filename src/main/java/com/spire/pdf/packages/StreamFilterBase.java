/*
 * executeAsync runs wrapOutput on the given stream through TaskRunner.beginInvoke with a callback
 * and state; deliverResult hands the returned AsyncResult to TaskRunner.endInvoke to complete that
 * call.
 */
package com.spire.pdf.packages;

public abstract class StreamFilterBase extends BaseTask {

    public final AsyncResult executeAsync(final StreamBase outputStream, AsyncCallback2 callback, Object state) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                StreamFilterBase.this.wrapOutput(outputStream);
            }

        });
    }

    public final void deliverResult(AsyncResult result) {
        TaskRunner.endInvoke(this, result);
    }

    public abstract StreamBase wrapOutput(StreamBase outputStream);
}
