package com.spire.pdf.packages;

public abstract class DeferredActionBase2 extends BaseTask
{
	public final void dispatch(TaskHandle parent)
	{
		TaskRunner.attach(this, parent);
	}

	public abstract void invoke(Object s, ToggleState e);

	public final TaskHandle wrapAction(Object s, ToggleState e, TaskBody action, Object state)
	{
		return TaskRunner.wrap(new DeferredTask(this, action, state)
		{
		@Override
		public void execute()
		{
			DeferredActionBase2.this.invoke(s, e);
		}
		});
	}
}
