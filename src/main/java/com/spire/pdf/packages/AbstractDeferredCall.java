package com.spire.pdf.packages;

/**
 * Boolean-returning operation that can be run synchronously or scheduled asynchronously.
 */
public abstract class AbstractDeferredCall extends AsyncBase
{
    public abstract boolean onInvoke(AsyncResult spasync);

    public final boolean executeBoolean(AsyncHandle state)
    {
        AsyncResultUtil.await(this, state);
        return VariantConverter.castNonNull(getValue(), boolean.class).booleanValue();
    }

    public static void dispatchValue(AbstractDeferredCall _async, Object _value)
    {
        _async.setValue(_value);
    }

    public final AsyncHandle scheduleCall(AsyncResult spasync, final AsyncCallback2 callback, Object state)
    {
        return AsyncResultUtil.submit(new AsyncInvokeCallback(this, callback, state)
        {
            @Override
            public void invoke()
            {
                AbstractDeferredCall.dispatchValue(AbstractDeferredCall.this, onInvoke(spasync));
            }
        });
    }
}
