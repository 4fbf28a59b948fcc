package com.spire.pdf.packages;

/**
 * A message authentication code: keyed with setParameter, fed with writeByte and write, and
 * finished with read, which writes the MAC and resets it for the next message.
 */
public interface MacAlgorithm
{
    /** Keys the MAC; the parameters' kind depends on the algorithm. */
    void setParameter(CipherParameters params) throws IllegalArgumentException;

    /** The name of the algorithm. */
    String getName();

    /** The size of the MAC in bytes. */
    int available();

    /**
     * Adds one byte to the message; may throw IllegalStateException.
     */
    void writeByte(byte in) throws IllegalStateException;

    /**
     * Adds len bytes of in, from inOff, to the message.
     */
    void write(byte[] in, int inOff, int len);

    /** Writes the MAC at outOff, resets, and returns the number of bytes written. */
    int read(byte[] out, int outOff);

    /** Starts again with the same key. */
    void reset();
}
