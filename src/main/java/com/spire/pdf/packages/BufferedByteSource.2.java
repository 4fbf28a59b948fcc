/*
 * Feeds bytes from a SourceStream to the ByteSource base in chunks of up to 4096 bytes. Call open
 * first: it rewinds the source and emits an empty chunk. After that, each fillBuffer call reads
 * the next chunk and always returns true. Once input runs out, fillBuffer records END_OF_DATA and
 * emits a two-byte end-of-image marker instead, so the consumer still gets data. Calling restart
 * sets a flag, and running out right after it is also reported as a premature end.
 */
package com.spire.pdf.packages;

public class BufferedByteSource extends ByteSource {
    private static final int BUFFER_SIZE = 4096;

    private boolean startPending;
    private byte[] chunk;
    private InputReader state;
    private SourceStream source;

    public void open(SourceStream arg0) {
        source = arg0;
        source.seek(0L, 0);
        emit(null, 0);
    }

    public BufferedByteSource(InputReader arg0) {
        state = arg0;
        chunk = new byte[BUFFER_SIZE];
    }

    @Override
    public boolean fillBuffer() {
        int charsRead;
        charsRead = source.read(chunk, 0, BUFFER_SIZE);
        if (charsRead <= 0) {
            if (startPending) {
                state.reportError(DecodeError.PREMATURE_END);
            }

            state.setError(DecodeError.END_OF_DATA);
            // no more input: supply a fake end-of-image marker
            chunk[0] = -1;
            chunk[1] = (byte) JpegMarker.EOI_MARKER.getCode();
            charsRead = 2;
        }

        emit(chunk, charsRead);
        // Any fill clears the restart flag, so only an empty read that comes straight after
        // restart counts as premature.
        startPending = false;
        return true;
    }

    @Override
    public void restart() {
        startPending = true;
    }
}
