/*
 * Sends every write to two streams, primary first, and forwards flush and close in the same order.
 * If the primary throws, that call never reaches the secondary, so the two streams can diverge.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream {
    private OutputStream primary;
    private OutputStream secondary;
    public void write(byte[] b, int off, int len) throws IOException {
        primary.write(b, off, len);
        secondary.write(b, off, len);
    }

    public TeeOutputStream(OutputStream primary, OutputStream secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public void close() throws IOException {
        primary.close();
        secondary.close();
    }

    public void write(byte[] b) throws IOException {
        primary.write(b);
        secondary.write(b);
    }

    public void flush() throws IOException {
        primary.flush();
        secondary.flush();
    }

    public void write(int b) throws IOException {
        primary.write(b);
        secondary.write(b);
    }

}
