package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The group of a Cramer-Shoup key: the prime modulus, the two generators and the digest that
 * hashes a ciphertext's parts.
 */
public class CramerShoupParameters implements CipherParameters {
    private final BigInteger modulus;
    private final BigInteger g1;
    private final BigInteger g2;
    private final Digest digest;

    public CramerShoupParameters(BigInteger modulus, BigInteger g1, BigInteger g2, Digest digest) {
        this.modulus = modulus;
        this.g1 = g1;
        this.g2 = g2;
        this.digest = digest;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getG1() {
        return g1;
    }

    public BigInteger getG2() {
        return g2;
    }

    /** The digest, reset for a new use. */
    public Digest getDigest() {
        // Reset on every get, so input left over from an earlier use is discarded. All callers
        // share the same digest object.
        digest.reset();
        return digest;
    }
}
