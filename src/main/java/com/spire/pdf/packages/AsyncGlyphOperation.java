/*
 * Runs the abstract process step asynchronously. runAsync wraps process in a task body bound to
 * this operation, the callback and the state object, then starts it through
 * TaskRunner.beginInvoke. complete passes the returned AsyncResult back to TaskRunner.endInvoke to
 * finish the call.
 */
package com.spire.pdf.packages;

public abstract class AsyncGlyphOperation extends BaseTask
{
  public final AsyncResult runAsync(final GlyphData slot, final TransformParams matrix, final GlyphContext delta, AsyncCallback2 callback, Object state)
  {
	  class ProcessInvoker extends TaskBody
	  {
		  @Override
		  public void run()
		  {
			  // The int that process returns is dropped here, so callers of runAsync see only the
			  // AsyncResult.
			  process(slot, matrix, delta);
		  }

		  ProcessInvoker(AsyncCallback2 callback, Object state)
		  {
			  super(AsyncGlyphOperation.this, callback, state);
		  }
	  }

	  return TaskRunner.beginInvoke(new ProcessInvoker(callback, state));
  }
  public abstract int process(GlyphData slot, TransformParams matrix, GlyphContext delta);

  public final void complete(AsyncResult result)
  {
    TaskRunner.endInvoke(this, result);
  }
}
