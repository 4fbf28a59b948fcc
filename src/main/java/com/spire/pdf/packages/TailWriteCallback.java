/*
 * Final step after ReadChunkCallback starts a buffered transfer. It completes that same socket
 * request with the transferred count and error code 0, or with zero and error code 10061 on
 * failure.
 */
package com.spire.pdf.packages;

public class TailWriteCallback implements CompletionCallback<Integer, Object> {
    /**
     * Used only to reach the enclosing callback's request, which both paths complete.
     */
    public final ReadChunkCallback readCallback;

    public TailWriteCallback(ReadChunkCallback readCallback) {
        this.readCallback = readCallback;
    }

    @Override
    public void onSuccess(Integer result, Object newState) {
        readCallback.request.setResult(result);
        readCallback.request.setErrorCode(0);
        readCallback.request.complete(readCallback.request);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        readCallback.request.setResult(0);
        readCallback.request.setErrorCode(10061);
        readCallback.request.complete(readCallback.request);
    }
}
