/*
 * Runs the abstract processRaster step asynchronously through TaskRunner. startAsync captures the
 * arguments in a task body and starts it, and complete ends the call using the result that
 * startAsync returned. The boolean returned by processRaster is discarded.
 */
package com.spire.pdf.packages;

public abstract class RasterTask
	extends BaseTask
{

	public abstract boolean processRaster(PdfImageCollection pdfimagecollection, int pixels[], int i, int j,
		int k);

	public final void complete(AsyncResult result)
	{
		TaskRunner.endInvoke(this, result);
	}

	public final AsyncResult startAsync(final PdfImageCollection collection, 
	    final int pixels[], final int offset, final int stride, final int height, 
	    AsyncCallback2 callback, Object state)
	{
		return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
                @Override
		public void run()
			{
				processRaster(collection, pixels, offset, stride, height);
			}

        	});
	}
}
