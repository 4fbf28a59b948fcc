/*
 * Abstract task with two pixel operations that subclasses implement, each paired with an
 * asynchronous wrapper: submitRender and renderAsync capture their arguments in a TaskBody and
 * hand it to TaskRunner.beginInvoke, and that body simply calls renderPixels or renderRun.
 * deliverResult and render both pass an AsyncResult back to TaskRunner.endInvoke for this task.
 */
package com.spire.pdf.packages;

public abstract class RenderTask extends BaseTask {
    public abstract void renderPixels(final BitmapImage img, final int[] pxls, final int off, final int scan, final int x,
                                      final int y, final int w, final int h, final byte[] dst, final int dstOff,
                                      final int dstScan);

    public final AsyncResult submitRender(final BitmapImage img, final int[] pxls, final int off, final int scan,
                                                final int x, final int y, final int w, final int h, final byte[] dst,
                                                final int dstOff, final int dstScan, final AsyncCallback2 listener,
                                                final Object udat) {
        // Arrays are captured by reference, not copied, so the body sees whatever the caller
        // writes into them before it runs.
        return TaskRunner.beginInvoke(new TaskBody(this, listener, udat) {
            @Override
            public void run() {
                RenderTask.this.renderPixels(img, pxls, off, scan, x, y, w, h, dst, dstOff, dstScan);
            }
        });
    }

    public final void deliverResult(final AsyncResult info) {
        TaskRunner.endInvoke(this, info);
    }

    public abstract void renderRun(final byte[] p0, final int p1, final int[] p2, final int p3, final int p4, final int p5);
    
    /**
     * Identical to deliverResult: both hand the result to TaskRunner.endInvoke with this task.
     */
    public final void render(final AsyncResult result) {
        TaskRunner.endInvoke(this, result);
    }
    
    public final AsyncResult renderAsync(final byte[] buffer, final int offset, final int[] runs, final int thisRunOffset, final int nextRunOffset, final int width, final AsyncCallback2 callback, final Object state) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void run() {
                RenderTask.this.renderRun(buffer, offset, runs, thisRunOffset, nextRunOffset, width);
            }
        });
    }
}
