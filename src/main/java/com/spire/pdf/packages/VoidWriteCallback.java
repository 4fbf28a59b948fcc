/*
 * Completes a socket request for an operation with no result value, setting only the error code: 0
 * on success and 10061 on failure.
 */
package com.spire.pdf.packages;

public class VoidWriteCallback implements CompletionCallback<Void, Object> {
    public final WinSocketImpl socket;
    public final SocketRequest request;

    public VoidWriteCallback(WinSocketImpl socket, SocketRequest request) {
        this.socket = socket;
        this.request = request;
    }

    @Override
    public void onSuccess(Void result, Object newState) {
        // The request's result is not set on either path, so it keeps whatever value it already
        // had.
        request.setErrorCode(0);
        request.complete(request);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        request.setErrorCode(10061);
        request.complete(request);
    }
}
