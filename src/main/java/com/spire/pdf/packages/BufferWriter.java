/*
 * Abstract writer base with shared buffers, size and Sink fields; subclasses implement finish,
 * flush and setPosition.
 */
package com.spire.pdf.packages;

public abstract class BufferWriter {
    public byte[][] buffers;
    public int size;
    public Sink context;

    public abstract void finish();
    public abstract void flush();
    public abstract void setPosition(int position);
}
