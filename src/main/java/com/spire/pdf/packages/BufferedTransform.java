package com.spire.pdf.packages;

/**
 * A cipher that takes its input in pieces and buffers what does not yet make a block: each piece
 * gives the output it completes (or null), and the final call the rest, padded.
 */
public interface BufferedTransform {
    void init(boolean forEncryption, CipherParameters parameters);

    int getBlockSize();

    byte[] transform(byte[] input, int offset, int length);

    byte[] transformByte(byte input);

    byte[] transformFinal(byte[] input, int offset, int length) throws CipherException;

    byte[] finish() throws CipherException;
}
