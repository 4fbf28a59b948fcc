/*
 * Runs onInvoke on a TaskRunner task and hands back its boolean. The task body stores the result
 * through dispatchValue. executeBoolean passes the AsyncResult to TaskRunner.endInvoke before
 * unboxing that stored result, so it belongs after scheduleCall.
 */
package com.spire.pdf.packages;

/**
 * Boolean-returning operation that can be run synchronously or scheduled asynchronously.
 */
public abstract class AbstractDeferredCall extends BaseTask
{
    public abstract boolean onInvoke(AsyncResult spasync);

    public final boolean executeBoolean(AsyncResult state)
    {
        TaskRunner.endInvoke(this, state);
        return VariantConverter.castNonNull(getResult(), boolean.class).booleanValue();
    }

    public static void dispatchValue(AbstractDeferredCall _async, Object _value)
    {
        _async.setResult(_value);
    }

    public final AsyncResult scheduleCall(AsyncResult spasync, final AsyncCallback2 callback, Object state)
    {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state)
        {
            @Override
            public void run()
            {
                // onInvoke receives the AsyncResult given to scheduleCall, not the one beginInvoke
                // returns.
                AbstractDeferredCall.dispatchValue(AbstractDeferredCall.this, onInvoke(spasync));
            }
        });
    }
}
