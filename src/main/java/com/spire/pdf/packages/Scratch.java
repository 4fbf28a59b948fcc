package com.spire.pdf.packages;

/**
 * Reads a stream and can take bytes back: the raw inflater reads compressed data ahead in chunks
 * and returns what it did not use, so that the Adler-32 trailer after the deflate data is read
 * from its place. A read fills the buffer as far as the stream allows.
 */
public class Scratch {
    private final StreamBase stream;
    private byte[] pushed = new byte[0];
    private int pushedPos;

    public Scratch(StreamBase stream) {
        this.stream = stream;
    }

    /** Reads up to count bytes; returns how many were read, fewer only at the end of the stream. */
    public int read(byte[] buffer, int offset, int count) {
        int n = 0;
        // Bytes put back come first; the stream then fills the rest.
        while (n < count && pushedPos < pushed.length) {
            buffer[offset + n++] = pushed[pushedPos++];
        }
        while (n < count) {
            int r = stream.read(buffer, offset + n, count - n);
            // A count of zero or less ends the read; a short stream read is retried until count is
            // reached.
            if (r <= 0) {
                break;
            }
            n += r;
        }
        return n;
    }

    /** Puts bytes back so that the next read returns them first. */
    public void unread(byte[] buffer, int offset, int count) {
        // The new bytes go in front of those still unread, e.g. 2 left plus 3 put back gives 5
        // pushed, with the 3 read first.
        byte[] rest = new byte[count + pushed.length - pushedPos];
        System.arraycopy(buffer, offset, rest, 0, count);
        System.arraycopy(pushed, pushedPos, rest, count, pushed.length - pushedPos);
        pushed = rest;
        pushedPos = 0;
    }
}
