/*
 * Lets a subclass's invoke run as a queued task: beginInvoke captures sender and e in a task body
 * that also carries the callback and state, and hands it to TaskRunner. endInvoke then passes the
 * returned result back to TaskRunner for completion.
 */
package com.spire.pdf.packages;

public abstract class AsyncEventHandler extends BaseTask {
    public abstract void invoke(Object sender, EventArgs e);

    public final AsyncResult beginInvoke(final Object sender, final EventArgs e, AsyncCallback2 callback, Object state) {
        // The body keeps a reference to this handler, so invoke runs with the captured arguments
        // only when TaskRunner executes the body.
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) { // from class: com.spire.pdf.packages.AsyncEventHandler.1
            @Override // com.spire.pdf.packages.TaskBody
            public void run() {
                AsyncEventHandler.this.invoke(sender, e);
            }
        });
    }

    public final void endInvoke(AsyncResult result) {
        TaskRunner.endInvoke(this, result);
    }
}
