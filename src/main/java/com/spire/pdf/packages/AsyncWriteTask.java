/*
 * Runs writeEntry asynchronously: scheduleAsync hands a task body to TaskRunner.beginInvoke, and
 * execute later passes the returned AsyncResult to TaskRunner.endInvoke to complete the call.
 */
package com.spire.pdf.packages;

public abstract class AsyncWriteTask extends BaseTask {
    public abstract boolean writeEntry(long uncompressedSize, long compressedSize, String fileName);

    public final void execute(AsyncResult activity) {
        TaskRunner.endInvoke(this, activity);
    }

    public final AsyncResult scheduleAsync(final long uncompressedSize, final long compressedSize, final String fileName, AsyncCallback2 asyncCallback, Object asyncState) {
        return TaskRunner.beginInvoke(new TaskBody(this, asyncCallback, asyncState) {
            @Override // com.spire.pdf.packages.TaskBody
            public void run() {
                // The boolean from writeEntry is dropped, since run returns nothing.
                AsyncWriteTask.this.writeEntry(uncompressedSize, compressedSize, fileName);
            }
        });
    }
}
