package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An RSA key as cipher parameters: the modulus and one exponent, public or private.
 */
public class KeyParameters extends ContextBase {
    private BigInteger modulus;
    private BigInteger exponent;

    public KeyParameters(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate);

        // Neither value is checked; which exponent this is follows from isPrivate.
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getExponent() {
        return exponent;
    }
}
