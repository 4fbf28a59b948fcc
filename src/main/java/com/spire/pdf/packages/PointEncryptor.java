package com.spire.pdf.packages;

/**
 * Encrypts an elliptic-curve point under a key given at init (ElGamal over the curve): the result
 * is a pair of points.
 */
public interface PointEncryptor {
    void init(CipherParameters param);

    /**
     * init must come first; the key comes only from the parameters given there.
     */
    PointPair agree(PointPair pub);
}
