package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The public key parameter set of GOST R 34.10-94: the prime p, the prime q dividing p - 1,
 * and a, of order q modulo p.
 */
public class KeyIdentifier {
    private final BigInteger p;
    private final BigInteger q;
    private final BigInteger a;

    public KeyIdentifier(BigInteger p, BigInteger q, BigInteger a) {
        this.p = p;
        this.q = q;
        this.a = a;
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

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof KeyIdentifier) {
            KeyIdentifier other = (KeyIdentifier) obj;
            // All three values must be non-null, or this throws NullPointerException.
            return this.a.equals(other.a) && this.p.equals(other.p) && this.q.equals(other.q);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The XOR of the three hashes agrees with equals, and field order does not change it.
        return this.a.hashCode() ^ this.p.hashCode() ^ this.q.hashCode();
    }
}
