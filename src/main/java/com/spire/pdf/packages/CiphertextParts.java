package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A Cramer-Shoup ciphertext: u1 = g1^r, u2 = g2^r, e = h^r m and the check value v.
 */
public class CiphertextParts {
    public BigInteger c1;
    public BigInteger c2;
    public BigInteger c3;
    public BigInteger c4;

    public CiphertextParts(BigInteger c1, BigInteger c2, BigInteger c3, BigInteger c4) {
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
    }

    /**
     * The fields are public and mutable, so getters return whatever they hold at the time of the
     * call.
     */
    public BigInteger getC1() {
        return c1;
    }

    public BigInteger getC2() {
        return c2;
    }

    public BigInteger getC3() {
        return c3;
    }
}
