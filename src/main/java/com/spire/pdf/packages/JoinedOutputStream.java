/*
 * Copies every write and flush to two streams, the first before the second. close closes both, and
 * it closes the second even when closing the first throws.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/** Writes everything to two streams, the first one first. */
public class JoinedOutputStream extends OutputStream {
    private final OutputStream first;
    private final OutputStream second;

    public JoinedOutputStream(OutputStream first, OutputStream second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void write(int b) throws IOException {
        // If the first write throws, the second stream never gets the byte, so the two streams can
        // then differ.
        first.write(b);
        second.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        first.write(b, off, len);
        second.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        first.flush();
        second.flush();
    }

    @Override
    public void close() throws IOException {
        // If both closes throw, the second stream's exception replaces the first's.
        try {
            first.close();
        } finally {
            second.close();
        }
    }
}
