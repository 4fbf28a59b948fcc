package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A named GOST R 34.10-94 parameter set: the prime p (getOid), the prime q (getParameters)
 * and a (getKeyLength), as KeyIdentifier takes them.
 */
public class Gost3410ParamSet {
    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger a;

    public Gost3410ParamSet(BigInteger p, BigInteger q, BigInteger a) {
        this.p = p;
        this.q = q;
        this.a = a;
    }

    public BigInteger getOid() {
        return this.p;
    }

    public BigInteger getParameters() {
        return this.q;
    }

    public BigInteger getKeyLength() {
        return this.a;
    }
}
