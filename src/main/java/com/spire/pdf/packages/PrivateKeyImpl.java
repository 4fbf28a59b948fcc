package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PrivateKey;

import javax.crypto.spec.DHParameterSpec;

/**
 * An ElGamal private key: the secret exponent X over the group of prime P and generator G.
 */
public interface PrivateKeyImpl extends PrivateKey {
    /**
     * The secret exponent X.
     */
    BigInteger getX();

    /** The group: P and G. */
    DHParameterSpec getParams();
}
