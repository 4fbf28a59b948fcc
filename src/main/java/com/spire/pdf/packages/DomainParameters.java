package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The domain parameters of an elliptic-curve key: the curve, its base point G, the order n of G,
 * the cofactor h and the seed the curve was made from (may be null).
 */
public class DomainParameters implements CipherParameters {

    private final BitSized curve;
    private final CurvePointData g;
    private final BigInteger n;
    private final BigInteger h;
    private final byte[] seed;

    public DomainParameters(BitSized curve, CurvePointData g, BigInteger n) {
        // The cofactor defaults to 1 and the seed to none.
        this(curve, g, n, BigInteger.ONE, null);
    }

    public DomainParameters(BitSized curve, CurvePointData g, BigInteger n, BigInteger h) {
        this(curve, g, n, h, null);
    }

    public DomainParameters(BitSized curve, CurvePointData g, BigInteger n, BigInteger h, byte[] seed) {
        if (curve == null || g == null || n == null) {
            throw new NullPointerException("curve, G and n must be given");
        }
        this.curve = curve;
        // G is imported onto this curve and normalized before it is checked, so the stored point
        // is the normalized one.
        this.g = CurveTypes.importPoint(curve, g).normalize();
        // The point at infinity and any point failing isValid are refused.
        if (this.g.isInfinity() || !this.g.isValid()) {
            throw new IllegalArgumentException("point has incorrect order");
        }
        this.n = n;
        // h is stored unchecked and may be null when passed so.
        this.h = h;
        // The seed is copied here and in getSeed, so callers cannot change the stored bytes.
        this.seed = seed == null ? null : seed.clone();
    }

    public BitSized getCurve() {
        return curve;
    }

    /** Gets the base point G. */
    public CurvePointData getG() {
        return g;
    }

    /** Gets the order n of the base point. */
    public BigInteger getN() {
        return n;
    }

    /** Gets the cofactor h. */
    public BigInteger getH() {
        return h;
    }

    public byte[] getSeed() {
        return seed == null ? null : seed.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomainParameters)) {
            return false;
        }
        DomainParameters other = (DomainParameters) obj;
        // Equality and hashCode use only the curve, G and n; h and seed are ignored.
        return curve.equals(other.curve) && g.equals(other.g) && n.equals(other.n);
    }

    @Override
    public int hashCode() {
        return ((curve.hashCode() * 257) ^ g.hashCode()) * 257 ^ n.hashCode();
    }
}
