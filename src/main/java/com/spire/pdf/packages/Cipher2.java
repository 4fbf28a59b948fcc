package com.spire.pdf.packages;

/**
 * A signer over whole messages (hash-based schemes): initialised to sign or to verify, it makes
 * the signature of a message digest or checks one.
 */
public interface Cipher2 {
    /**
     * encrypt true prepares for signing with wrap; false prepares for verify.
     */
    void init(boolean encrypt, CipherParameters params);

    // The signature of the given message digest.
    byte[] wrap(byte[] digest);

    // True when src is a valid signature of the given message digest.
    boolean verify(byte[] digest, byte[] src);
}
