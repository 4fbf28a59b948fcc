package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An RSA private key in Chinese Remainder Theorem form: besides the modulus and the private
 * exponent it holds the public exponent, the primes p and q, the exponents d mod (p-1) and
 * d mod (q-1), and the coefficient q^-1 mod p.
 */
public class RsaPrivateParams extends KeyParameters {
    private BigInteger publicExponent;
    private BigInteger p;
    private BigInteger q;
    private BigInteger dP;
    private BigInteger dQ;
    private BigInteger qInv;

    /**
     * Nothing is checked: each value, null included, is kept as given.
     */
    public RsaPrivateParams(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent,
                            BigInteger p, BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv) {
        // true marks the parameters as private. The private exponent is held as the superclass's
        // exponent, which getPrivateExponent reads back.
        super(true, modulus, privateExponent);

        this.publicExponent = publicExponent;
        this.p = p;
        this.q = q;
        this.dP = dP;
        this.dQ = dQ;
        this.qInv = qInv;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public BigInteger getPrivateExponent() {
        return getExponent();
    }

    public BigInteger getP() {
        return p;
    }

    public BigInteger getQ() {
        return q;
    }

    public BigInteger getDP() {
        return dP;
    }

    public BigInteger getDQ() {
        return dQ;
    }

    public BigInteger getQInv() {
        return qInv;
    }
}
