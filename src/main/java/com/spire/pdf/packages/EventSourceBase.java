/*
 * Runs dispatch asynchronously through TaskRunner. start queues the call with its source and
 * callback, and finish hands the returned handle to endInvoke.
 */
package com.spire.pdf.packages;

public abstract class EventSourceBase extends BaseTask
{
public final AsyncResult start(final Object source, final AsyncCallback2 callback)
{
return TaskRunner.beginInvoke(new TaskBody(this, callback, source) {
@Override
public void run()
{
dispatch(source);
}
});
}
public final void finish(AsyncResult handle)
{
TaskRunner.endInvoke(this, handle);
}
public abstract void dispatch(Object state);
}
