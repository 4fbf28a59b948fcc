package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A Cramer-Shoup public key: c = g1^x1 g2^x2, d = g1^y1 g2^y2 and h = g1^z.
 */
public class PublicKeyParameters extends KeyParameters5 {
    private final BigInteger c;
    private final BigInteger d;
    private final BigInteger h;

    public PublicKeyParameters(CramerShoupParameters parameters, BigInteger c, BigInteger d, BigInteger h) {
        super(false, parameters);
        this.c = c;
        this.d = d;
        this.h = h;
    }

    public BigInteger getC() {
        return c;
    }

    public BigInteger getD() {
        return d;
    }

    public BigInteger getH() {
        return h;
    }
}
