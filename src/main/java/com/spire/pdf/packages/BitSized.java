package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Hashtable;

import org.bouncycastle.math.field.FiniteField;

/**
 * An elliptic curve y^2 = x^3 + ax + b over a finite field: its coefficients, order and cofactor,
 * the coordinate system its points are held in, and the making of its field elements and points.
 */
public abstract class BitSized {

    public static final int COORD_AFFINE = 0;
    public static final int COORD_HOMOGENEOUS = 1;
    public static final int COORD_JACOBIAN = 2;
    public static final int COORD_JACOBIAN_CHUDNOVSKY = 3;
    public static final int COORD_JACOBIAN_MODIFIED = 4;

    protected FiniteField field;
    protected BitSizedKey a;
    protected BitSizedKey b;
    protected BigInteger order;
    protected BigInteger cofactor;
    /**
     * New curves start affine; Config.result copies the source's coordinate system onto its copy.
     */
    protected int coordinateSystem = COORD_AFFINE;
    protected PointMultiplier multiplier;

    protected BitSized(FiniteField field) {
        this.field = field;
    }

    public abstract int getFieldSize();

    public abstract BitSizedKey fromBigInteger(BigInteger x);

    public abstract CurvePointData getInfinity();

    public abstract boolean isSupportedCoordSystem(int coord);

    /** Makes a new curve of the same kind, for a copy in another coordinate system. */
    public abstract BitSized cloneCurve();

    public abstract CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, boolean withCompression);

    public abstract CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, BitSizedKey[] zs,
            boolean withCompression);

    public FiniteField getField() {
        return field;
    }

    public BitSizedKey getA() {
        return a;
    }

    public BitSizedKey getB() {
        return b;
    }

    public BigInteger getOrder() {
        return order;
    }

    public BigInteger getCofactor() {
        return cofactor;
    }

    public int getCoordinateSystem() {
        return coordinateSystem;
    }

    /** Makes the affine point (x, y), checking that it lies on the curve. */
    public CurvePointData createPoint(BigInteger x, BigInteger y) {
        CurvePointData p = createRawPoint(fromBigInteger(x), fromBigInteger(y), false);
        // decodePoint and importPoint build their affine points here, so those points are checked
        // against the curve equation.
        if (!p.isValid()) {
            throw new IllegalArgumentException("Invalid point coordinates");
        }
        return p;
    }

    /** Gets the point as a point of this curve (in its coordinate system). */
    public CurvePointData importPoint(CurvePointData p) {
        // The same curve object returns the point as is, without normalizing or checking it again.
        if (this == p.getCurve()) {
            return p;
        }
        if (p.isInfinity()) {
            return getInfinity();
        }
        // Normalizing first gives affine x and y, whatever coordinate system the source curve
        // holds points in.
        p = p.normalize();
        return createPoint(p.getXCoord().toBigInteger(), p.getYCoord().toBigInteger());
    }

    /** Normalizes the points of the array in place (null entries are skipped). */
    public void normalizeAll(CurvePointData[] points) {
        for (int i = 0; i < points.length; ++i) {
            if (points[i] != null) {
                points[i] = points[i].normalize();
            }
        }
    }

    /**
     * Synchronized on the curve, like setPrecompInfo, so the per-point table is read and created
     * under one lock.
     */
    public synchronized PrecompInfo getPrecompInfo(CurvePointData point, String name) {
        checkPoint(point);
        Hashtable<String, PrecompInfo> table = point.preCompTable;
        return table == null ? null : table.get(name);
    }

    public synchronized void setPrecompInfo(CurvePointData point, String name, PrecompInfo info) {
        checkPoint(point);
        // The table is made on first use, with an initial capacity of 4.
        if (point.preCompTable == null) {
            point.preCompTable = new Hashtable<>(4);
        }
        point.preCompTable.put(name, info);
    }

    private void checkPoint(CurvePointData point) {
        // Tables belong to one curve object: a point of an equal but distinct curve instance is
        // rejected.
        if (point == null || this != point.getCurve()) {
            throw new IllegalArgumentException("'point' must be non-null and on this curve");
        }
    }

    /** The configuration of a copy of this curve: its endomorphism (ProviderRegistry2.apply). */
    public Config pipeline() {
        return new Config(this);
    }

    /**
     * Configures a copy of a curve: chain sets the GLV endomorphism the copy multiplies with,
     * result makes the copy, in the same coordinate system.
     */
    public static class Config {
        private final BitSized curve;
        private MappingStep endomorphism;

        Config(BitSized curve) {
            this.curve = curve;
        }

        public Config chain(MappingStep endomorphism) {
            this.endomorphism = endomorphism;
            return this;
        }

        public BitSized result() {
            // The coordinate system is copied explicitly onto the fresh curve from cloneCurve.
            BitSized copy = this.curve.cloneCurve();
            copy.coordinateSystem = this.curve.coordinateSystem;
            // Without an endomorphism the copy keeps whatever multiplier cloneCurve gave it;
            // getMultiplier falls back to PointMultiplier2 when that is null.
            if (this.endomorphism != null) {
                copy.multiplier = this.endomorphism;
            }
            return copy;
        }
    }

    public synchronized PointMultiplier getMultiplier() {
        // Made on first use under the curve's lock, so concurrent callers share one multiplier.
        if (multiplier == null) {
            multiplier = new PointMultiplier2();
        }
        return multiplier;
    }

    /** Decodes a SEC 1 point encoding (0x00, 0x04 || x || y, or 0x06/0x07 hybrid). */
    public CurvePointData decodePoint(byte[] encoded) {
        // Bytes per coordinate: a 256-bit field gives 32, so an uncompressed point is 65 bytes; a
        // 521-bit field gives 66 and 133.
        int length = (getFieldSize() + 7) / 8;
        switch (encoded[0]) {
            // 0x00 alone is the point at infinity; any byte after it is an error.
            case 0x00:
                if (encoded.length != 1) {
                    throw new IllegalArgumentException("Incorrect length for infinity encoding");
                }
                return getInfinity();
            // Hybrid 0x06 and 0x07 are read exactly like 0x04.
            case 0x04:
            case 0x06:
            case 0x07:
                if (encoded.length != 2 * length + 1) {
                    throw new IllegalArgumentException("Incorrect length for uncompressed encoding");
                }
                // Signum 1 reads the big-endian bytes as unsigned, so a set top bit does not make
                // x negative.
                BigInteger x = new BigInteger(1, java.util.Arrays.copyOfRange(encoded, 1, 1 + length));
                BigInteger y = new BigInteger(1, java.util.Arrays.copyOfRange(encoded, 1 + length, 1 + 2 * length));
                return createPoint(x, y);
            // The compressed forms 0x02 and 0x03 land here and are rejected.
            default:
                throw new IllegalArgumentException("Invalid point encoding 0x" + Integer.toString(encoded[0], 16));
        }
    }

    /**
     * Equality covers the field and coefficients a and b only; order, cofactor and coordinate
     * system are not compared.
     */
    public boolean equals(BitSized other) {
        return this == other || (other != null && getField().equals(other.getField())
                && a.toBigInteger().equals(other.a.toBigInteger())
                && b.toBigInteger().equals(other.b.toBigInteger()));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BitSized && equals((BitSized) obj);
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares, rotated so that swapping a and b
        // changes the hash.
        return getField().hashCode() ^ Integer.rotateLeft(a.toBigInteger().hashCode(), 8)
                ^ Integer.rotateLeft(b.toBigInteger().hashCode(), 16);
    }
}
