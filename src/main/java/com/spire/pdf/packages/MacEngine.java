package com.spire.pdf.packages;

/**
 * A message authentication code: keyed with setParameter, fed with writeByte/write, and read
 * out (then reset) with read.
 */
public interface MacEngine {
    /**
     * Keys the MAC; the parameters' kind depends on the algorithm.
     */
    void setParameter(CipherParameters params);

    /** The name of the MAC, made from that of its underlying cipher or digest. */
    String getName();

    /** The size, in bytes, of the MAC read writes. */
    int available();

    /**
     * Adds one byte to the message.
     */
    void writeByte(byte input);

    /**
     * Adds len bytes of input, from inOff, to the message.
     */
    void write(byte[] input, int inOff, int len);

    /** Writes the MAC at outOff, resets the engine and returns the bytes written. */
    int read(byte[] out, int outOff);

    /**
     * Starts again with the same key.
     */
    void reset();
}
