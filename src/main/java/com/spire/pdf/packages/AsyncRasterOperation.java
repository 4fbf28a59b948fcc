/*
 * Runs the abstract rasterize step on TaskRunner. runAsync captures raster, mode and args in a
 * local task body bound to this operation, the callback and the state, and returns the AsyncResult
 * from beginInvoke. complete hands that result to endInvoke.
 */
package com.spire.pdf.packages;

public abstract class AsyncRasterOperation extends BaseTask
{
	public final AsyncResult runAsync(final RasterTarget raster, final long mode,
			final char[] args,  AsyncCallback2 callback, Object state)
	{

		class RasterizeInvoker extends TaskBody
		{
			@Override
			public void run()
			{
				// args is captured by reference, so any change the caller makes to the array
				// before the task runs is seen by rasterize.
				rasterize(raster, mode, args);
			}
			
			RasterizeInvoker(AsyncCallback2 callback, Object state)
			{
				super(AsyncRasterOperation.this, callback, state);
			}
		}

		AsyncResult res = TaskRunner.beginInvoke(new RasterizeInvoker(callback,state));
		return res;

	}

	public abstract void rasterize(RasterTarget raster, long mode, char[] args);

	public final void complete(AsyncResult result)
	{
			TaskRunner.endInvoke(this, result);
	}
}
