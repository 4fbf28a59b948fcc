/*
 * Completes a socket request when an asynchronous buffer transfer finishes. On success, the
 * transferred bytes are copied into the request's payload segments before the request is
 * completed.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;

public class BufferWriteCallback implements CompletionCallback<Integer, Object> {
    public final WinSocketImpl outer;
    public final SocketRequest request;
    public final ByteBuffer buffer;

    public BufferWriteCallback(WinSocketImpl outer, SocketRequest request, ByteBuffer buffer) {
        this.outer = outer;
        this.request = request;
        this.buffer = buffer;
    }

    @Override
    public void onSuccess(Integer result, Object newState) {
        if (request.getPayload() != null) {
            // result is the byte count, so only the first result bytes of the backing array are
            // copied. The copy is skipped when the request has no payload.
            WinSocketImpl.copyToSegments(this.buffer.array(), result, request.getPayload());
        }
        request.setResult(result);
        request.setErrorCode(0);
        request.complete(request);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        request.setResult(0);
        // Any failure reports zero bytes and error code 10061, whatever the cause, and the request
        // still completes.
        request.setErrorCode(10061);
        request.complete(request);
    }
}
