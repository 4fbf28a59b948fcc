/*
 * Runs a subclass's execute asynchronously: startAsync wraps the call in a TaskBody for
 * TaskRunner.beginInvoke, and complete hands the resulting AsyncResult to TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class TaskBase extends BaseTask {
	public abstract void execute(Object sender, EventArgs ars);
	
	public final AsyncResult startAsync(final Object sender, final EventArgs ars, AsyncCallback2 callback, Object state) {
		TaskBody invoker = new TaskBody(this, callback, state) {
			@Override
			public void run() {
				TaskBase.this.execute(sender, ars);
			}
		};
		return TaskRunner.beginInvoke(invoker);
	}
	
	public final void complete(AsyncResult result) {
		TaskRunner.endInvoke(this, result);
	}
}
