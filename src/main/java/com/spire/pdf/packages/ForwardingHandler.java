/*
 * A callback that hands each argument to Scheduler.dispatch together with the scheduler given at
 * construction.
 */
package com.spire.pdf.packages;

public class ForwardingHandler extends DeferredCallbackBase
{
    public final Scheduler scheduler;

    public ForwardingHandler(Scheduler scheduler)
    {
        this.scheduler = scheduler;
    }

    /** {@inheritDoc} */
    @Override
    public void handleCallback(Object arg)
    {
        try
        {
            Scheduler.dispatch(scheduler, arg);
        }
        catch (RuntimeException t)
        {
        }
    }
    
}
