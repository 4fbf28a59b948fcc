/*
 * Supplies random nonces for a signer that is not deterministic. signWithRandom must be called
 * first to set n and the random source, since generateNonce reads both.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * A nonce source that draws each nonce uniformly at random from [1, n - 1].
 */
public class NonceGenerator implements DsaSigner3 {

    private BigInteger n;
    private SecureRandom random;

    @Override
    public boolean isDeterministic() {
        return false;
    }

    @Override
    public void sign(BigInteger n, BigInteger d, byte[] message) {
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    public void signWithRandom(BigInteger n, SecureRandom random) {
        this.n = n;
        this.random = random;
    }

    @Override
    public BigInteger generateNonce() {
        // Rejection sampling: draws bitLength(n) random bits until the value is in [1, n-1]. For
        // example, with n = 7 the draws are 0..7, and 0 and 7 are retried.
        int qBitLength = n.bitLength();
        BigInteger k;
        do {
            k = new BigInteger(qBitLength, random);
        } while (k.signum() <= 0 || k.compareTo(n) >= 0);
        return k;
    }
}
