package com.spire.pdf.packages;

public abstract class RenderTask extends BaseTask
{
    public abstract void renderRun(final byte[] p0, final int p1, final int[] p2, final int p3, final int p4, final int p5);
    
    public final void render(final TaskResult result) {
        TaskRunner.endInvoke(this, result);
    }
    
    public final TaskResult renderAsync(final byte[] buffer, final int offset, final int[] runs, final int thisRunOffset, final int nextRunOffset, final int width, final AsyncCallback2 callback, final Object state) {
        return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
            @Override
            public void invoke() {
                RenderTask.this.renderRun(buffer, offset, runs, thisRunOffset, nextRunOffset, width);
            }
        });
    }
}
