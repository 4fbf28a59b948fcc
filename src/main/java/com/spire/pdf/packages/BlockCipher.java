package com.spire.pdf.packages;

/**
 * A block cipher: set up for one direction with init, then processBlock turns one block of
 * getBlockSize() bytes into another.
 */
public interface BlockCipher {
    /**
     * Must be called before processBlock. forEncryption sets the direction for every later block.
     */
    void init(boolean forEncryption, CipherParameters params);

    String getAlgorithmName();

    int getBlockSize();

    /** Processes one block from in at inOff into out at outOff; returns the bytes written. */
    int processBlock(byte[] in, int inOff, byte[] out, int outOff);

    void reset();
}
