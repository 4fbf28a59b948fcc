package com.spire.pdf.packages;

/**
 * A writer of bit fields: each field (its bit count and value, a VersionTriple) follows the last,
 * the bits of a byte filled from the left; a writer can pad to the next byte, and closing it
 * writes out what it holds. BufferedBitWriter writes them through a buffer.
 */
public abstract class BitWriterBase {

    public abstract void writeBits(VersionTriple bits);

    public abstract void alignToByte();

    /**
     * Closing writes out what the writer holds, so skipping it can lose bits still pending.
     */
    public abstract void close();
}
