/*
 * Runs an abstract invoke(s, e) asynchronously. wrapAction starts it through TaskRunner with a
 * callback and state, and dispatch ends that call.
 */
package com.spire.pdf.packages;

public abstract class DeferredActionBase2 extends BaseTask
{
	public final void dispatch(AsyncResult parent)
	{
		TaskRunner.endInvoke(this, parent);
	}

	public abstract void invoke(Object s, ToggleState e);

	public final AsyncResult wrapAction(Object s, ToggleState e, AsyncCallback2 action, Object state)
	{
		return TaskRunner.beginInvoke(new TaskBody(this, action, state)
		{
		@Override
		public void run()
		{
			DeferredActionBase2.this.invoke(s, e);
		}
		});
	}
}
