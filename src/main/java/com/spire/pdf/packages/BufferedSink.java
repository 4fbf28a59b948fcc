/*
 * A sink that can be given a capacity and then flushed.
 */
package com.spire.pdf.packages;

public abstract interface BufferedSink
{
    public abstract void setCapacity(int capacity);

    public abstract void flush();
}
