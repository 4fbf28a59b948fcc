package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.KeySpec;

/**
 * The key specification of a GOST R 34.10-94 public key: the value y with the prime p,
 * the prime q and a of its parameter set.
 */
public class DsaKeyComponents implements KeySpec {
    private final BigInteger y;
    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger a;

    /**
     * The values are kept as given, with no checks, and nulls are accepted; y is the public value,
     * while p, q and a come from the parameter set.
     */
    public DsaKeyComponents(BigInteger y, BigInteger p, BigInteger q, BigInteger a) {
        this.y = y;
        this.p = p;
        this.q = q;
        this.a = a;
    }

    public BigInteger getY() {
        return this.y;
    }

    public BigInteger getP() {
        return this.p;
    }

    public BigInteger getQ() {
        return this.q;
    }

    public BigInteger getA() {
        return this.a;
    }
}
