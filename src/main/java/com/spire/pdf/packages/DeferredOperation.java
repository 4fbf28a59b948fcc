package com.spire.pdf.packages;

/** 
 Operation that is scheduled for deferred execution.*/
public abstract class DeferredOperation
	extends BaseTask
{
	
	/** 
	 Schedules this operation for execution.
	 
	 @param input Input data to apply to the operation.
	 @param context Context passed to the operation.
	 @param callback Callback handed to the task body.
	 @param userState User state handed to the task body.
	 @return Result handle of the scheduled task.*/
	public final AsyncResult schedule(final Object input, final TaskContext context, final AsyncCallback2 callback, Object userState)
	{
		return TaskRunner.beginInvoke(new TaskBody(this, callback, userState)
		{
			@Override
			public void run()
			{
				DeferredOperation.this.apply(input, context );
			}
		});
	}
	
	/** 
	 Applies this operation to the input data.
	 
	 @param input Input data for the operation.
	 @param context Context of the operation.*/
	public abstract void apply(Object input, TaskContext context);
	
	/** 
	 Submits this operation together with its result handle.
	 
	 @param result Result handle returned by <see cref="M:schedule"/>*/
	public final void submit(AsyncResult result)
	{
		TaskRunner.endInvoke(this,result);
	}

}
