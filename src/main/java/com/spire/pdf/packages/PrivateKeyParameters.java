package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A Cramer-Shoup private key: the exponents x1, x2, y1, y2 and z.
 */
public class PrivateKeyParameters extends KeyParameters5 {
    private final BigInteger x1;
    private final BigInteger x2;
    private final BigInteger y1;
    private final BigInteger y2;
    private final BigInteger z;

    public PrivateKeyParameters(CramerShoupParameters parameters, BigInteger x1, BigInteger x2, BigInteger y1, BigInteger y2, BigInteger z) {
        // Marks the key as private; the values are stored unchecked.
        super(true, parameters);
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.z = z;
    }

    /** x1. */
    public BigInteger getP() {
        // The getter names do not match the values; each one's comment gives the exponent it
        // returns.
        return x1;
    }

    /** y1. */
    public BigInteger getQ() {
        return y1;
    }

    /** x2. */
    public BigInteger getX() {
        return x2;
    }

    /** y2. */
    public BigInteger getY() {
        return y2;
    }

    /** z, the exponent of the message mask. */
    public BigInteger getCofactor() {
        return z;
    }
}
