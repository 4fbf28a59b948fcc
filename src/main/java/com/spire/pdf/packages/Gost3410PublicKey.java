package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * A GOST R 34.10-94 public key: the value y = a^x mod p and the parameter sets it was made with.
 */
public interface Gost3410PublicKey extends PublicKey {
    CryptoParams getParameters();

    /**
     * The value y is computed with the p and a of the parameter set from getParameters.
     */
    BigInteger getValue();
}
