package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * A GOST R 34.10-94 private key: the secret x and the parameter sets it was made with.
 */
public interface Gost3410PrivateKey extends PrivateKey {
    CryptoParams getParameters();

    /**
     * The secret exponent; the matching public value is a^x mod p.
     */
    BigInteger getX();
}
