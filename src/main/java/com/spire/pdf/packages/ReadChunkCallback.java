/*
 * Handles the channel delivered for a socket request by storing it on the socket behind the
 * request's owner state. If the request carries a buffer longer than 64 bytes, a buffered stream
 * is opened over part of that buffer, and TailWriteCallback completes the request. Otherwise the
 * request completes immediately.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;

public class ReadChunkCallback implements CompletionCallback<NetworkChannel, Object> {
    public final WinSocketImpl outer;
    public final SocketRequest request;

    public ReadChunkCallback(WinSocketImpl outer, SocketRequest request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public void onSuccess(NetworkChannel socket, Object newState) {
        WinSocketImpl ownedMeta = (WinSocketImpl) request.getOwnerState().getMetadata();
        WinSocketImpl.setChannel(ownedMeta, socket);
        // With no buffer, or a length of 64 or less, the request completes at once with error code
        // 0 and its result left as it was.
        if ((request.getBuffer() != null) && (request.getLength() > 64)) {
            byte[] data = request.getBuffer();

            // The window starts at the request's offset and is 64 bytes shorter than its length;
            // for example, length 100 and offset 10 give a 36-byte window starting at index 10.
            int remaining = request.getLength() - 64;
            ByteBuffer writeBuffer = ByteBuffer.wrap(data, request.getOffset(), remaining);

            NetworkChannel channel = WinSocketImpl.getChannel(ownedMeta);
            Object writeState = null;
            TailWriteCallback writeCallback = new TailWriteCallback(this);
            channel.openBufferedStream(writeBuffer, writeState, writeCallback);
            // Returning here leaves the completion of the request to TailWriteCallback.
            return;
        }
        request.setErrorCode(0);
        request.complete(request);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        // No result is set on failure, only error code 10061.
        request.setErrorCode(10061);
        request.complete(request);
    }
}
