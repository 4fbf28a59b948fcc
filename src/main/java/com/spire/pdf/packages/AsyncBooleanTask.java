/*
 * Runs a subclass's boolean compute() through TaskRunner. executeAsync starts it and stores the
 * boxed result, and awaitResult, given the same AsyncResult, waits via endInvoke and then unboxes
 * it.
 */
package com.spire.pdf.packages;

public abstract class AsyncBooleanTask extends BaseTask {
  public final AsyncResult executeAsync(final AsyncCallback2 callback, final Object obj) {
    return TaskRunner.beginInvoke(new TaskBody(this, callback, obj) {
    	@Override
        public void run() {
            AsyncBooleanTask.setResult(AsyncBooleanTask.this, Boolean.valueOf(AsyncBooleanTask.this.compute()));
        }
    });
  }

  public static void setResult(AsyncBooleanTask asyncBooleanTask, Object obj) {
    asyncBooleanTask.setResult(obj);
  }

  public abstract boolean compute();

  public final boolean awaitResult(AsyncResult asyncResult) {
    TaskRunner.endInvoke(this, asyncResult);
    // The cast and unboxing assume compute() stored its Boolean before endInvoke returned.
    return ((Boolean) getResult()).booleanValue();
  }
  
}
