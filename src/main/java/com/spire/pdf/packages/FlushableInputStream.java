package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The contents of an indefinite-length encoding: it reads the inner stream two bytes behind,
 * so that it can stop at the end-of-contents octets (00 00). While the check is enabled the
 * stream ends there and tells the stream it wraps; disabled, it reads the octets as data.
 */
public class FlushableInputStream extends ControlledInputStream {
    private int first;
    private int second;
    private boolean ended;
    private boolean enabled = true;

    public FlushableInputStream(InputStream inner, int limit) throws IOException {
        super(inner, limit);
        // Two bytes are read ahead; fewer than two throw EOFException, and 00 00 at the start
        // gives an empty stream.
        first = inner.read();
        second = inner.read();
        if (second < 0) {
            throw new EOFException();
        }
        checkForEnd();
    }

    /** Whether the end-of-contents octets end the stream. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Turning the check back on ends the stream at once if the two bytes ahead are 00 00.
        checkForEnd();
    }

    private boolean checkForEnd() {
        if (!ended && enabled && first == 0 && second == 0) {
            // Once ended, the stream stays ended even if the check is later disabled.
            ended = true;
            setFlushable(true);
        }
        return ended;
    }

    @Override
    public int read() throws IOException {
        if (checkForEnd()) {
            return -1;
        }
        int next = inner.read();
        if (next < 0) {
            throw new EOFException();
        }
        // The oldest byte ahead is returned and one more is read, so 00 00 is never returned while
        // the check is on.
        int value = first;
        first = second;
        second = next;
        return value;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // the bulk read is for contents whose end is not looked for
        if (enabled || len < 3) {
            return super.read(b, off, len);
        }
        if (ended) {
            return -1;
        }
        // Filling from off+2 lets the two bytes already ahead go first; two new bytes are then
        // read ahead.
        int count = inner.read(b, off + 2, len - 2);
        if (count < 0) {
            throw new EOFException();
        }
        b[off] = (byte) first;
        b[off + 1] = (byte) second;
        first = inner.read();
        second = inner.read();
        // Running out here throws even though count bytes were already read into b.
        if (second < 0) {
            throw new EOFException();
        }
        return count + 2;
    }
}
