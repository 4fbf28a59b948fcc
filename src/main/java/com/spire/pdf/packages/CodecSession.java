package com.spire.pdf.packages;

public interface CodecSession {
    Region getParameters();

    void setMode(int mode);

    int getBlockSize();

    void setRange(int min, int max);

    boolean isReady();

    void processInts(int[] ints, int[] state);

    void processBytes(byte[] data, int offset, int[] state, int[] output);
}
