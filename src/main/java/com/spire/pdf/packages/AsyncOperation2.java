package com.spire.pdf.packages;

/**
 * <p>Base class for an asynchronous operation. Subclasses implement
 *   execute() with the actual work.</p>
 */
public abstract class AsyncOperation2 extends BaseTask {
	/**
	 * <p>Performs the work of the operation.</p>
	 * @param target The object passed to beginExecute.
	 * @param parameter The arguments passed to beginExecute.
	 */
	public abstract void execute(Object target,EventArgs parameter);

	public final void endExecute(AsyncResult asyncResult){
		TaskRunner.endInvoke(this,asyncResult);
	}

	public final AsyncResult beginExecute(final Object target,final EventArgs parameter,
			AsyncCallback2 callback,Object state){
		return TaskRunner.beginInvoke(new TaskBody(this,callback,
			state) {
			@Override
			public void run() {
				execute(target, parameter);
			}
		});
	}
}
