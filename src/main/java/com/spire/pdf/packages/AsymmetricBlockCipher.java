package com.spire.pdf.packages;

/**
 * A block cipher over an asymmetric key (RSA, ElGamal) or a padding over one: it is initialised
 * with a key for encryption or decryption and turns one input block into one output block.
 */
public interface AsymmetricBlockCipher {
    /**
     * forEncryption picks the direction the key is used in.
     */
    void init(boolean forEncryption, CipherParameters param);

    // The most bytes one input block may hold.
    int getInputBlockSize();

    // The most bytes one output block may hold.
    int getOutputBlockSize();

    /**
     * length should not exceed getInputBlockSize(); the result holds at most getOutputBlockSize()
     * bytes.
     */
    byte[] processBlock(byte[] in, int inOff, int length) throws CryptoException;
}
