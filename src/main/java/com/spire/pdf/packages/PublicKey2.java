package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An elliptic-curve private key: the scalar d, 1 <= d < n.
 */
public class PublicKey2 extends KeyHolder {

    private final BigInteger d;

    public PublicKey2(BigInteger d, DomainParameters parameters) {
        super(true, parameters);
        if (d == null || d.signum() <= 0 || d.compareTo(parameters.getN()) >= 0) {
            throw new IllegalArgumentException("Scalar is not in the interval [1, n - 1]");
        }
        this.d = d;
    }

    public BigInteger getD() {
        return d;
    }
}
