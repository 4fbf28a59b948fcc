/*
 * Finishes a socket request after an asynchronous transfer that reports a byte count. It copies
 * that count and a status code into the request and completes it.
 */
package com.spire.pdf.packages;

public class CountWriteCallback implements CompletionCallback<Integer, Object> {
    public final WinSocketImpl socket;
    public final SocketRequest request;
    public CountWriteCallback(WinSocketImpl socket, SocketRequest request) {
        this.socket = socket;
        this.request = request;
    }
    @Override
    public void onSuccess(Integer result, Object state) {
        this.request.setResult(result);
        this.request.setErrorCode(0);
        this.request.complete(this.request);
    }
    @Override
    public void onFailure(Throwable failure, Object state) {
        // On failure the request still completes, with a count of zero and error code 10061, so
        // its completion runs on both paths.
        this.request.setResult(0);
        this.request.setErrorCode(10061);
        this.request.complete(this.request);
    }
}
