package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * A digest that hashes nothing: its output is the bytes fed to it, for signers that are given a
 * hash already made.
 */
public class PassThroughHash implements Digest {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Override
    public String getAlgorithmName() {
        // This name is reported for a digest that hashes nothing.
        return "NULL";
    }

    /** The number of bytes fed so far. */
    @Override
    public int getDigestSize() {
        // The size grows with each update, so out must be sized only after the last update.
        return buffer.size();
    }

    @Override
    public void update(byte input) {
        buffer.write(input);
    }

    @Override
    public void update(byte[] input, int inOff, int len) {
        buffer.write(input, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        byte[] bytes = buffer.toByteArray();
        // out needs room for every byte fed, from outOff on.
        System.arraycopy(bytes, 0, out, outOff, bytes.length);
        // Finishing empties the buffer, so the next use starts fresh.
        reset();
        return bytes.length;
    }

    @Override
    public void reset() {
        buffer.reset();
    }
}
