package com.spire.pdf.packages;

/**
 * Reads and writes a seekable stream, with positions counted from where the stream stood when it
 * was wrapped ({@link OffsetStream}). The binary readers and writers of the image codecs
 * ({@link BinaryStream}, {@link ShortBinaryWriter}) build on it.
 */
public class StreamHandler extends OffsetStream {
    public StreamHandler(StreamBase stream) {
        super(stream);
    }

    /** @param leaveOpen whether the stream stays open when this is disposed */
    public StreamHandler(StreamBase stream, boolean leaveOpen) {
        // The base takes the opposite flag, so leaveOpen is negated here.
        super(stream, !leaveOpen);
    }

    /** Opens the stream for the codec: positions are counted from where the stream stood when wrapped, so only the wrapper must still be usable. */
    public void open() {
        // Only checks that the wrapper is not disposed; the stream's position is not moved.
        checkNotDisposed();
    }
}
