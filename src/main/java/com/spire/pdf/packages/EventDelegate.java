/*
 * Runs onEvent as an asynchronous task: beginInvoke hands TaskRunner a body that calls onEvent
 * with the given sender and arguments, and execute completes the call through
 * TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class EventDelegate extends BaseTask {
  public final void execute(AsyncResult result) {
    TaskRunner.endInvoke(this, result);
  }
  
  public abstract void onEvent(Object sender, EventArgs eventArgs);
  
  public final AsyncResult beginInvoke(final Object args2, final EventArgs args, AsyncCallback2 callback, Object state) {
    return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
          @Override
          public void run() {
            EventDelegate.this.onEvent(args2, args);
          }
        });
  }
}
