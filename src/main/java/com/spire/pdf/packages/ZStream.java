package com.spire.pdf.packages;

/**
 * The stream record a zlib inflater works on: the pending input, the output buffer, the byte
 * counts so far, the running Adler-32 value of the output, the last error message and the
 * inflater's own state.
 */
public final class ZStream {

    /** Input bytes; the next one to read is at {@link #nextInIndex}. */
    public byte[] nextIn;
    public int nextInIndex;
    /** Input bytes still available from {@link #nextInIndex}. */
    public int availIn;
    /** Input bytes read so far. */
    public long totalIn;
    /** Output buffer; the next inflated byte goes at {@link #nextOutIndex}. */
    public byte[] nextOut;
    public int nextOutIndex;
    /** Room left in the output buffer from {@link #nextOutIndex}. */
    public int availOut;
    /** Output bytes written so far. */
    public long totalOut;
    /** The message of the last error, or null. */
    public String msg;
    /** The inflater working on this stream. */
    public ZlibInflater2 state;
    /** Adler-32 value of the uncompressed data (or the dictionary id while one is needed). */
    public long adler;
    /**
     * Made with each record, so every new stream has its own checksum object.
     */
    public AdlerChecksum checksum = new AdlerChecksum();
}
