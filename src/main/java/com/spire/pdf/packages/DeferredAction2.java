/*
 * Abstract task whose subclass supplies execute. wrapAction starts execute(tag, bookmark) through
 * TaskRunner.beginInvoke, inside a TaskBody that carries the callback and state, and returns the
 * AsyncResult. schedule passes such a result to TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class DeferredAction2 extends BaseTask {
	public abstract void execute(Object tag,
			PdfGraphicsState2 bookmark);

	public final void schedule(AsyncResult context) {
		TaskRunner.endInvoke(this, context);
	}

	public final AsyncResult wrapAction(final Object tag,
			final PdfGraphicsState2 bookmark, AsyncCallback2 cb,
			Object asyncState) {
		return TaskRunner.beginInvoke(new TaskBody(this, cb,
				asyncState) {
			@Override
			public void run() {
				DeferredAction2.this.execute(tag, bookmark);
			}
		});
	}

}
