/*
 * Runs execute asynchronously through TaskRunner. scheduleWith starts a TaskBody carrying the
 * callback and tag and returns a token, and schedule passes that token back to
 * TaskRunner.endInvoke to finish the call.
 */
package com.spire.pdf.packages;

public abstract class ContextCallback extends BaseTask
{
  public final void schedule(AsyncResult token)
  {
    TaskRunner.endInvoke(this, token);
  }
  
  public final AsyncResult scheduleWith(Object state, AsyncCallback2 callback, Object tag)
  {
    // The state is held in a final local so the anonymous TaskBody can capture it for execute.
    final Object workerState = state;
    return TaskRunner.beginInvoke(new TaskBody(this, callback, tag)
    {
      @Override
      public void run() {
        ContextCallback.this.execute(workerState);
      }
    });
  }

  public abstract void execute(Object state);
}
