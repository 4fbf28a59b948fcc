/*
 * Runs handleCallback asynchronously: scheduleCallback hands a task to TaskRunner.beginInvoke, and
 * attachTask passes the returned AsyncResult to TaskRunner.endInvoke to finish it.
 */
package com.spire.pdf.packages;

public abstract class DeferredCallbackBase extends BaseTask
{
    public abstract void handleCallback(Object paramObject);

    public final AsyncResult scheduleCallback(final Object argument, AsyncCallback2 callback)
    {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, argument)
        {
            @Override
            public void run()
            {
                handleCallback(argument);
            }
        });
    }

    public final void attachTask(AsyncResult task)
    {
        TaskRunner.endInvoke(this, task);
    }
}
