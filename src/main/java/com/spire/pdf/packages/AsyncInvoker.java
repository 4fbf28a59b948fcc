/*
 * Runs a subclass's onEvent handler asynchronously by wrapping it in a TaskBody handed to
 * TaskRunner, and endInvoke passes the returned result back to TaskRunner together with this
 * invoker.
 */
package com.spire.pdf.packages;

public abstract class AsyncInvoker extends BaseTask
{
    public abstract void onEvent( Object sender, EventArgs e );

    /**
     * Starts onEvent through TaskRunner and returns its handle, which is later passed to
     * endInvoke.
     */
    public final AsyncResult beginInvoke( Object sender, EventArgs e, AsyncCallback2 callback, Object state )
    {
        return TaskRunner.beginInvoke(new TaskBody( this, callback, state )
        {
            @Override
            public void run()
            {
                // The qualified this names the enclosing invoker rather than the anonymous
                // TaskBody; sender and e are captured from beginInvoke's parameters.
                AsyncInvoker.this.onEvent( sender, e );
            }
        } );
    }

    public final void endInvoke( AsyncResult result )
    {
        TaskRunner.endInvoke(this, result );
    }

    public AsyncInvoker()
    {
    }
}
