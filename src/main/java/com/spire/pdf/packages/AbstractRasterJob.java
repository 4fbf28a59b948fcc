/*
 * Wraps a subclass's raster rendering as an asynchronous task. scheduleRasterTask packs its
 * arguments into a task body and hands it to TaskRunner.beginInvoke; when run, that body calls
 * renderRaster, and finishRaster passes the returned result to TaskRunner.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class AbstractRasterJob extends BaseTask {
    // Runs renderRaster asynchronously and returns the pending result.
    public final AsyncResult scheduleRasterTask(
            final RasterSource raster,
            final byte[] pool_base, final long pool_size,
            AsyncCallback2 callback, Object state)
    {
        TaskBody task
                = new TaskBody(this, callback, state)
        {
            @Override
            public void run()
            {
                AbstractRasterJob.this.renderRaster(raster, pool_base, pool_size);
            }
        };
        return TaskRunner.beginInvoke(task);
    }
    public abstract void renderRaster(
            RasterSource raster,
            byte[] pool_base, long pool_size);
    public final void finishRaster(AsyncResult result)
    {
        // Call with the result that scheduleRasterTask returned.
        TaskRunner.endInvoke(this, result);
    }
}
