/*
 * Final step of a connect-then-read sequence. It publishes the filled buffer and the reported
 * count on the shared byte state, marks the state done, then calls the user callback.
 */
package com.spire.pdf.packages;

public class ChunkReadCallback implements CompletionCallback<Integer, Object> {
    public final ChunkWriteCallback writeCallback;
    public final byte[] bytes;

    public ChunkReadCallback(ChunkWriteCallback writeCallback, byte[] bytes) {
        this.writeCallback = writeCallback;
        this.bytes = bytes;
    }

    @Override
    public void onSuccess(Integer result, Object newState) {
        // Data and count are set before setDone, so a waiter woken by the signal sees them.
        this.writeCallback.byteState.setData(this.bytes);
        this.writeCallback.byteState.setCount(result);
        this.writeCallback.byteState.setDone(true);
        this.writeCallback.callback.invoke(writeCallback.byteState);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        // Only records the error, which also marks the state done; the user callback is not
        // invoked on this path.
        this.writeCallback.byteState.setError(error);
    }
}
