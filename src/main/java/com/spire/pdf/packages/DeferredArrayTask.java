package com.spire.pdf.packages;

/**
 * <p>Base class for a task which operates on a pair of short arrays.</p>
 */
public abstract class DeferredArrayTask extends BaseTask
{
  /**
   * <p>Processes the given arrays synchronously.</p>
   *
   * @param minIndex the first array
   * @param maxIndex the second array
   */
  public abstract void processRange(short[] minIndex, short[] maxIndex);
  /**
   * <p>Schedules {@link #processRange} on the task runner.</p>
   *
   * @param minIndex the first array
   * @param maxIndex the second array
   * @param completionCallback the callback handed to the task body
   * @param callbackData additional data handed to the task body
   * @returns a new task result
   */
  public final AsyncResult enqueueRange(
    final short[] minIndex, final short[] maxIndex,
    AsyncCallback2 completionCallback, Object callbackData)
  {
    AsyncResult newResult = TaskRunner.beginInvoke(new TaskBody(this, completionCallback, callbackData)
    {
      @Override
      public void run()
      {
        DeferredArrayTask.this.processRange(minIndex, maxIndex);
      }
    });
    return newResult;
  }
  /**
   * <p>Informs the task runner that work is completed.</p>
   *
   * @param taskResult a task result that represents completion of the task
   */
  public final void deliverResult(AsyncResult taskResult)
  {
    TaskRunner.endInvoke(this, taskResult);
  }
}
