package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A DSA-style signer: signs a message hash as the pair (r, s) and verifies such a pair.
 */
public interface DsaEngine {

    /**
     * Initialises for signing (a private key, possibly with a random source) or for verifying
     * (a public key).
     */
    void init(boolean forSigning, CipherParameters param);

    /**
     * Needs init for signing first; gives the pair as r, then s.
     */
    BigInteger[] generateSignature(byte[] message);

    /**
     * Needs init for verifying with a public key first.
     */
    boolean verifySignature(byte[] message, BigInteger r, BigInteger s);
}
