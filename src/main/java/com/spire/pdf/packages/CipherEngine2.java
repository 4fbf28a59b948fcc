package com.spire.pdf.packages;

/**
 * A signer over a message fed in pieces: initialised with a key, updated with the message bytes,
 * then asked for the signature or to check one.
 */
public interface CipherEngine2 {

    /** Initialises for signing (a private key, possibly with a random source) or verifying (a public key). */
    void init(boolean forSigning, CipherParameters param);

    /**
     * Feeds one more byte of the message.
     */
    void update(byte b);

    /**
     * Feeds len bytes of in, starting at off.
     */
    void update(byte[] in, int off, int len);

    /** Gets the signature of the bytes fed so far. */
    byte[] generateSignature() throws SignatureException2;

    /** Tells whether the signature is right for the bytes fed so far. */
    boolean verifySignature(byte[] signature);

    /** Forgets the bytes fed so far. */
    void reset();
}
