/*
 * Runs execute asynchronously: schedule wraps it in a TaskBody given to TaskRunner.beginInvoke,
 * and bindHandle passes the returned handle to TaskRunner.endInvoke to finish the call.
 */
package com.spire.pdf.packages;

public abstract class ReadCallback extends BaseTask
{
    public abstract void execute(AsyncResult result);

    public final void bindHandle(AsyncResult asyncHandle)
    {
        TaskRunner.endInvoke(this, asyncHandle);
    }

    public final AsyncResult schedule(AsyncResult result, AsyncCallback2 callback, java.lang.Object state)
    {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state)
        {
            @Override
            public void run()
            {
                ReadCallback.this.execute(result);
            }
        });
    }
}
