/*
 * Runs a subclass's invoke() on TaskRunner: runAsync wraps it in a TaskBody whose run() stores the
 * returned value through applyResult, and awaitResult waits through endInvoke before reading that
 * stored result back.
 */
package com.spire.pdf.packages;

public abstract class AsyncObjectTask extends BaseTask
{
    public final AsyncResult runAsync(AsyncCallback2 callback,
        Object state)
    {
		return TaskRunner.beginInvoke(new TaskBody(this, callback, state)
		{
			@Override
			public void run()
			{
                applyResult(AsyncObjectTask.this, AsyncObjectTask.this.invoke());
			}
		});
    }

    public abstract Object invoke();

    public static void applyResult(AsyncObjectTask task, Object value)
    {
        task.setResult(value);
    }

    public final Object awaitResult(AsyncResult ar)
    {
        TaskRunner.endInvoke(this, ar);
        return VariantConverter.cast(getResult(),
                Object.class);
    }
}
