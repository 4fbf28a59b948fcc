package com.spire.pdf.packages;

public abstract class AsyncTask2 extends BaseTask {
	/**
	 * Override to execute some operation.
	 */
	public abstract void execute(Object sender, Archive ars);

	/**
	 * Executes the task asynchronously.
	 * @param callback The callback on the work being completed.
	 */
	public final AsyncResult executeAsync(final Object sender, final Archive ars, AsyncCallback2 callback, Object state)
	{
		return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
			@Override
			public void run() {
				AsyncTask2.this.execute(sender, ars);
			}
		});
	}

	/**
	 * Delivers the result to the caller.<br />
	 * <em>Note to inheritors</em>: this method must not be overridden.
	 * @param ars The result of the operation.
	 */
	public final void deliverResult(AsyncResult ars) {
		TaskRunner.endInvoke(this, ars);
	}
}
