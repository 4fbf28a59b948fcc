/*
 * Runs compute asynchronously and retrieves its boolean result. schedule hands a TaskBody to
 * TaskRunner.beginInvoke, and that body calls compute(parameter) and stores the outcome through
 * complete and setResult. execute takes the AsyncResult returned by schedule, passes it to
 * TaskRunner.endInvoke and casts the stored result to Boolean, so it is meant to follow schedule.
 */
package com.spire.pdf.packages;

public abstract class DeferredOp extends BaseTask
{
    public abstract boolean compute(HandleValue parameter);

    public final boolean execute(AsyncResult engine)
    {
        TaskRunner.endInvoke(this, engine);
        return (Boolean) getResult();
    }

    public final AsyncResult schedule(HandleValue parameter, AsyncCallback2 callback, Object reservedForReserved)
    {
        AsyncResult divesrData = null;
        divesrData = TaskRunner.beginInvoke(new TaskBody(this, callback, reservedForReserved) {
            @Override
            public void run() {
                DeferredOp.complete(DeferredOp.this, DeferredOp.this.compute(parameter));
            }
        });
        return divesrData;
    }

    public static void complete(DeferredOp e, Object result)
    {
        e.setResult(result);
    }
}
