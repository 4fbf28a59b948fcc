package com.spire.pdf.packages;

/**
 * A block cipher mode with authenticated encryption and associated data (EAX, GCM, CCM): besides
 * the data it authenticates extra associated data, and on the final call it appends (when
 * encrypting) or checks (when decrypting) the MAC.
 */
public interface AeadCipher {
    String getAlgorithmName();

    BlockCipher getUnderlyingCipher();

    /**
     * forEncryption decides whether doFinal appends the MAC or checks it.
     */
    void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException;

    void processAADByte(byte in);

    void processAADBytes(byte[] in, int inOff, int len);

    /**
     * Returns the bytes written to out, which may be fewer than len, since input can be held back
     * until a later call.
     */
    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws InvalidDataException;

    int update(byte in, byte[] out, int outOff) throws InvalidDataException;

    /**
     * Returns the number of bytes written at outOff, counting the appended MAC when encrypting.
     */
    int doFinal(byte[] out, int outOff) throws IllegalStateException, CipherException;

    // The MAC computed by the last doFinal.
    byte[] getMac();

    // The most output bytes processBytes may give for len more input bytes.
    int getUpdateOutputSize(int len);

    // The most output bytes processBytes and doFinal together may give for len more input bytes.
    int getOutputSize(int len);

    void reset();
}
