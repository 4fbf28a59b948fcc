/*
 * createTask starts compute asynchronously and stores its result; execute, given the returned
 * AsyncResult, waits through endInvoke and returns that result cast.
 */
package com.spire.pdf.packages;

public abstract class TransformTask<TInput, TOutput> extends BaseTask {

	public abstract TOutput compute(TInput input);
	
    public final TOutput execute(AsyncResult task) {
        TaskRunner.endInvoke(this, task);
        return (TOutput) getResult();
    }

    public final AsyncResult createTask(final TInput input, AsyncCallback2 callback, Object state) { return TaskRunner.beginInvoke(new TaskBody(this, callback, state) { @Override public void run() { TransformTask.this.setResult(TransformTask.this.compute(input)); } }); }
}
