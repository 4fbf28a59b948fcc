package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Input stream that wraps another stream and carries a limit value.
 *
 */
public abstract class ControlledInputStream extends InputStream{
    /**
     * The inner input stream this object wraps.
     */
    public final InputStream inner;
    private int limit;


    /**
     * Passes the flushable setting to the inner stream if it supports it.
     *
     * @param flush a boolean value.
     */
    public void setFlushable(boolean flush) {
        if (inner instanceof FlushableInputStream)
            ((FlushableInputStream) inner).setEnabled(flush);
    }
    /**
     * Constructs an stream from the given arguments.
     * @param inner The inner stream this wrapper delegates to.
     * @param limit The limit value.
     */
    public ControlledInputStream(InputStream inner, int limit) {
        this.inner = inner;
        this.limit = limit;
    }

    /**
     * Returns the limit given at construction.
     * @return The limit value.
     */
    public int getLimit() {
        return limit;
    }

    /**
     * Returns how many bytes are left to read; the limit where the length is not known.
     * @return The bytes left.
     */
    public int getRemaining() {
        return limit;
    }
}
