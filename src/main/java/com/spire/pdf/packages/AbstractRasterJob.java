package com.spire.pdf.packages;

public abstract class AbstractRasterJob extends AsyncBase {
    // Runs renderRaster asynchronously and returns the pending result.
    public final AsyncResult scheduleRasterTask(
            final RasterSource raster,
            final byte[] pool_base, final long pool_size,
            AsyncCallback2 callback, Object state)
    {
        AsyncInvokeCallback task
                = new AsyncInvokeCallback(this, callback, state)
        {
            @Override
            public void invoke()
            {
                AbstractRasterJob.this.renderRaster(raster, pool_base, pool_size);
            }
        };
        return AsyncResultUtil.submit(task);
    }
    public abstract void renderRaster(
            RasterSource raster,
            byte[] pool_base, long pool_size);
    public final void finishRaster(AsyncResult result)
    {
        AsyncResultUtil.complete(this, result);
    }
}
