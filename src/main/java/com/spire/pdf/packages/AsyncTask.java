/*
 * Runs invoke asynchronously through TaskRunner. beginInvoke wraps a call to invoke in a TaskBody
 * that carries the callback and state, and complete hands the AsyncResult back to
 * TaskRunner.endInvoke. The int that invoke returns is dropped inside run.
 */
package com.spire.pdf.packages;

public abstract class AsyncTask extends BaseTask
{
    public abstract int invoke(final GlyphContext p0, final Object p1);
    
    public final void complete(final AsyncResult a) {
        TaskRunner.endInvoke(this, a);
    }
    
    public final AsyncResult beginInvoke(final GlyphContext to, final Object o, final AsyncCallback2 asyncCallback2, final Object asyncState) {
        return TaskRunner.beginInvoke(new TaskBody(this, asyncCallback2, asyncState) {
            @Override
            public void run() {
                AsyncTask.this.invoke(to, o);
            }
        });
    }
}
