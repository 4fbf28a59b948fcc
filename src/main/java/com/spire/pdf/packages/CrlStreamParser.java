package com.spire.pdf.packages;

import java.io.InputStream;
import java.util.Collection;

/**
 * A parser that reads objects one after another from a stream: given the stream, it returns the next
 * object (null at the end) or all that remain.
 */
public abstract class CrlStreamParser
{
    /**
     * Set before reading; the objects read come from this stream.
     */
    public abstract void setInputStream(InputStream inStr);

    public abstract Object readNext() throws WrappedException3;

    public abstract Collection readAll() throws WrappedException3;
}
