/*
 * Runs the subclass's compute through TaskRunner and returns its Module result. createTask wraps
 * compute in a TaskBody and passes it to TaskRunner.beginInvoke, and dispatch stores the computed
 * value through setResult. execute hands the AsyncResult to TaskRunner.endInvoke and then casts
 * getResult to Module.
 */
package com.spire.pdf.packages;

public abstract class AsyncOperation4 extends BaseTask {
    /**
     * Expects the AsyncResult that createTask returned, whose task body stored the value read
     * here.
     */
    public final Module execute(AsyncResult req)
    {
        TaskRunner.endInvoke(this, req);
        return (Module)getResult();
    }

    public static void dispatch(final AsyncOperation4 _this, final Object arg)
    {
        _this.setResult(arg);
    }

    public abstract Module compute(Object input, Messages3 messages);


    public final AsyncResult createTask(Object input, Messages3 messages, AsyncCallback2 callback, Object state)
    {
        AsyncResult req = TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                dispatch(AsyncOperation4.this, AsyncOperation4.this.compute(input, messages));
            }
        });

        return req;
    }
}
