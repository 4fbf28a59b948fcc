package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Hashtable;

/**
 * A point on an elliptic curve, held in the coordinate system of its curve (affine, or projective
 * with the Z coordinates in zs). A point whose x is null is the point at infinity.
 */
public abstract class CurvePointData {

    /**
     * One empty array is shared by all affine points.
     */
    protected static final BitSizedKey[] EMPTY_ZS = new BitSizedKey[0];

    protected BitSized curve;
    protected BitSizedKey x;
    protected BitSizedKey y;
    protected BitSizedKey[] zs;
    protected boolean withCompression;

    /** Precomputed data kept for this point under a name (see BitSized.getPrecompInfo). */
    protected Hashtable<String, PrecompInfo> preCompTable;

    protected static BitSizedKey[] getInitialZCoords(BitSized curve) {
        // Points with no curve, such as those from detach, are treated as affine.
        int coord = curve == null ? BitSized.COORD_AFFINE : curve.getCoordinateSystem();
        switch (coord) {
            case BitSized.COORD_AFFINE:
                return EMPTY_ZS;
            // Modified Jacobian keeps a second Z slot; it starts at a, which is a*Z^4 with Z = 1.
            case BitSized.COORD_JACOBIAN_MODIFIED: {
                BitSizedKey one = curve.fromBigInteger(BigInteger.ONE);
                return new BitSizedKey[] { one, curve.getA() };
            }
            default:
                return new BitSizedKey[] { curve.fromBigInteger(BigInteger.ONE) };
        }
    }

    protected CurvePointData(BitSized curve, BitSizedKey x, BitSizedKey y) {
        this(curve, x, y, getInitialZCoords(curve));
    }

    protected CurvePointData(BitSized curve, BitSizedKey x, BitSizedKey y, BitSizedKey[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }

    public BitSized getCurve() {
        return curve;
    }

    protected int getCurveCoordinateSystem() {
        return curve == null ? BitSized.COORD_AFFINE : curve.getCoordinateSystem();
    }

    /** Gets the x coordinate as held (projective where the curve is). */
    public BitSizedKey getX() {
        return x;
    }

    /** Gets the y coordinate as held (projective where the curve is). */
    public BitSizedKey getY() {
        return y;
    }

    public BitSizedKey getXCoord() {
        return x;
    }

    public BitSizedKey getYCoord() {
        return y;
    }

    /** Gets the index-th Z coordinate, or null where the point has none. */
    public BitSizedKey getZ(int index) {
        // An index out of range gives null, for example getZ(0) on an affine point.
        return (index < 0 || index >= zs.length) ? null : zs[index];
    }

    /** Gets the affine x coordinate; the point must be normalized. */
    public BitSizedKey getAffineXCoord() {
        checkNormalized();
        return x;
    }

    /** Gets the affine y coordinate; the point must be normalized. */
    public BitSizedKey getAffineYCoord() {
        checkNormalized();
        return y;
    }

    private void checkNormalized() {
        if (!isNormalized()) {
            throw new IllegalStateException("point not in normal form");
        }
    }

    public boolean isInfinity() {
        // A point is at infinity when a coordinate is null or its first Z is zero.
        return x == null || y == null || (zs.length > 0 && zs[0].isZero());
    }

    public boolean isNormalized() {
        int coord = getCurveCoordinateSystem();
        return coord == BitSized.COORD_AFFINE || isInfinity() || zs[0].isOne();
    }

    /** Gets the same point in affine coordinates (Z = 1). */
    public CurvePointData normalize() {
        if (isInfinity()) {
            return this;
        }
        int coord = getCurveCoordinateSystem();
        if (coord == BitSized.COORD_AFFINE) {
            return this;
        }
        BitSizedKey z1 = getZ(0);
        if (z1.isOne()) {
            return this;
        }
        // Normalizing costs one field inversion, done only when Z is not already 1.
        return normalize(z1.invert());
    }

    CurvePointData normalize(BitSizedKey zInv) {
        // Homogeneous coordinates divide by Z, Jacobian by Z^2 and Z^3; for example, Z = 2 in
        // Jacobian scales x by 1/4 and y by 1/8.
        if (getCurveCoordinateSystem() == BitSized.COORD_HOMOGENEOUS) {
            return createScaledPoint(zInv, zInv);
        }
        BitSizedKey zInv2 = zInv.square();
        return createScaledPoint(zInv2, zInv2.multiply(zInv));
    }

    protected CurvePointData createScaledPoint(BitSizedKey sx, BitSizedKey sy) {
        return curve.createRawPoint(x.multiply(sx), y.multiply(sy), withCompression);
    }

    /** Gets the point without its curve, in affine coordinates. */
    protected abstract CurvePointData detach();

    public abstract CurvePointData add(CurvePointData b);

    public abstract CurvePointData negate();

    public abstract CurvePointData twice();

    public CurvePointData subtract(CurvePointData b) {
        // Subtracting infinity returns this point unchanged, without negating.
        if (b.isInfinity()) {
            return this;
        }
        return add(b.negate());
    }

    /** Gets 2 * this + b. */
    public CurvePointData twicePlus(CurvePointData b) {
        return twice().add(b);
    }

    /** Gets 3 * this. */
    public CurvePointData triple() {
        return twicePlus(this);
    }

    /** Gets 2^e * this. */
    public CurvePointData timesPow2(int e) {
        // An e of 0 returns this point itself; each step of the loop is one doubling.
        if (e < 0) {
            throw new IllegalArgumentException("'e' cannot be negative");
        }
        CurvePointData p = this;
        while (--e >= 0) {
            p = p.twice();
        }
        return p;
    }

    public CurvePointData multiply(BigInteger k) {
        return getCurve().getMultiplier().multiply(this, k);
    }

    /** Tells whether the point satisfies the short Weierstrass equation y^2 = x^3 + ax + b of its curve. */
    public boolean isValid() {
        // A point with no curve cannot be checked and counts as valid.
        if (isInfinity() || curve == null) {
            return true;
        }
        CurvePointData p = normalize();
        BitSizedKey px = p.x;
        BitSizedKey lhs = p.y.square();
        BitSizedKey rhs = px.square().add(curve.getA()).multiply(px).add(curve.getB());
        // The two sides are compared as integers after normalizing, so the projective scale plays
        // no part.
        return lhs.toBigInteger().equals(rhs.toBigInteger());
    }

    /** Gets the SEC 1 encoding of the point: 0x00 for infinity, else 0x02/0x03 || x or 0x04 || x || y. */
    public byte[] getEncoded(boolean compressed) {
        if (isInfinity()) {
            // The point at infinity encodes as the single byte 0x00.
            return new byte[1];
        }
        CurvePointData p = normalize();
        // The byte length of a coordinate is the field size rounded up; for example, 256 bits give
        // 32 bytes and 521 bits give 66.
        int length = (p.x.getFieldSize() + 7) / 8;
        byte[] bx = toBytes(p.x.toBigInteger(), length);
        if (compressed) {
            byte[] out = new byte[length + 1];
            // The low bit of the affine y chooses the prefix: 0x03 when set, 0x02 when clear.
            out[0] = (byte) (p.y.testBitZero() ? 0x03 : 0x02);
            System.arraycopy(bx, 0, out, 1, length);
            return out;
        }
        byte[] by = toBytes(p.y.toBigInteger(), length);
        byte[] out = new byte[2 * length + 1];
        out[0] = 0x04;
        System.arraycopy(bx, 0, out, 1, length);
        System.arraycopy(by, 0, out, 1 + length, length);
        return out;
    }

    public byte[] getEncoded() {
        return getEncoded(withCompression);
    }

    private static byte[] toBytes(BigInteger value, int length) {
        // Bouncy Castle left-pads with zeros to exactly length bytes.
        return org.bouncycastle.util.BigIntegers.asUnsignedByteArray(length, value);
    }

    public boolean equals(CurvePointData other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        boolean i1 = isInfinity(), i2 = other.isInfinity();
        if (i1 || i2) {
            // Infinity equals only infinity, and the curves are compared only when both points
            // have one.
            return i1 && i2 && (curve == null || other.curve == null || curve.equals(other.curve));
        }
        // Points are compared in affine form, so different projective scalings of one point are
        // equal.
        CurvePointData p1 = normalize(), p2 = other.normalize();
        return p1.x.toBigInteger().equals(p2.x.toBigInteger())
                && p1.y.toBigInteger().equals(p2.y.toBigInteger());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CurvePointData && equals((CurvePointData) other);
    }

    @Override
    public int hashCode() {
        int hc = curve == null ? 0 : ~curve.hashCode();
        if (!isInfinity()) {
            CurvePointData p = normalize();
            // The hash uses the affine coordinates, so every projective form of a point hashes
            // alike.
            hc ^= p.x.toBigInteger().hashCode() * 17;
            hc ^= p.y.toBigInteger().hashCode() * 257;
        }
        return hc;
    }
}
