/*
 * First step of a connect-then-read sequence. When the channel arrives, it is stored on the socket
 * held by the owning document reference. A buffer of the requested length is then allocated, and a
 * read into it starts with a ChunkReadCallback. That callback reaches back into this object for
 * the shared byte state and the user callback.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;

public class ChunkWriteCallback implements CompletionCallback<NetworkChannel, Object> {
    public final WinSocketImpl outer;
    public final PdfDocumentRef owner;
    public final int length;
    public final ByteAsyncState byteState;
    public final AsyncCallback2 callback;

    public ChunkWriteCallback(WinSocketImpl outer, PdfDocumentRef owner, int length, ByteAsyncState byteState, AsyncCallback2 callback) {
        this.outer = outer;
        this.owner = owner;
        this.length = length;
        this.byteState = byteState;
        this.callback = callback;
    }

    @Override
    public void onSuccess(NetworkChannel channel, Object newState) {
        // The owner's metadata must be a WinSocketImpl, or the cast throws.
        WinSocketImpl ownedMeta = (WinSocketImpl) this.owner.getMetadata();
        WinSocketImpl.setChannel(ownedMeta, channel);
        // The buffer is sized to the requested length; the count actually read comes back
        // separately through ChunkReadCallback.
        byte[] buffer = new byte[this.length];
        ByteBuffer toReadBuffer = ByteBuffer.wrap(buffer, 0, buffer.length);
        ChunkReadCallback readCallback = new ChunkReadCallback(this, buffer);
        // The channel is fetched back through the socket rather than taken from the parameter, so
        // this relies on setChannel having just stored it.
        WinSocketImpl.getChannel(ownedMeta).openBufferedStream(toReadBuffer, null, readCallback);
    }

    @Override
    public void onFailure(Throwable error, Object newState) {
        byteState.setError(error);
    }
}
