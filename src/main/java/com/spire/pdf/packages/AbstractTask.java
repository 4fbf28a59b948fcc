package com.spire.pdf.packages;

public abstract class AbstractTask extends BaseTask
{
  public abstract void execute();
  /**
   * Attaches this task to the given parent handle.
   * */
  public final void attach(AsyncResult parent)
  {
    TaskRunner.endInvoke(this, parent);
  }
  /**
   * Runs {@link #execute()} through the task runner.
   * 
   * @param callback
   *            callback passed on to the task runner
   * @param state
   *            state object passed on to the task runner
   * @return the handle returned by the task runner
   * */
  public final AsyncResult startAsync(AsyncCallback2 callback, Object state)
  {
    
    return TaskRunner.beginInvoke(new TaskBody(this, callback, state)
    {
      
      @Override
      public void run()
      {
        AbstractTask.this.execute();
      }
    });
  }
}
