package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The source of the per-signature nonce k of a DSA-style signer: deterministic (made from the key
 * and the message) or random.
 */
public interface DsaSigner3 {

    /** Tells whether the nonces are made from the key and message rather than drawn at random. */
    boolean isDeterministic();

    /** Initialises a deterministic source with the order n, the private key d and the message hash. */
    void sign(BigInteger n, BigInteger d, byte[] message);

    /** Initialises a random source with the order n. */
    void signWithRandom(BigInteger n, SecureRandom random);

    /** Gets the next nonce, in [1, n - 1]. */
    BigInteger generateNonce();
}
