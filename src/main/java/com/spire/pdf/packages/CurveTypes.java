package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Helpers over elliptic curves and their points: the kind of a curve, the sum of two multiples,
 * and the check of a multiplication's result.
 */
public final class CurveTypes {

    private CurveTypes() {
    }

    /** Tells whether the curve is over a prime field (its field has a single dimension). */
    public static boolean isFpCurve(BitSized curve) {
        // A prime field has dimension 1, and extension fields have more; a curve with no field
        // counts as not prime.
        return curve.getField() != null && curve.getField().getDimension() == 1;
    }

    /** Gets P * a + Q * b, the two points being taken onto P's curve. */
    public static CurvePointData multiplyAdd(CurvePointData p, BigInteger a, CurvePointData q, BigInteger b) {
        BitSized curve = p.getCurve();
        q = importPoint(curve, q);
        // Shamir's trick: one pass over the bits of both scalars
        CurvePointData sum = p.add(q);
        CurvePointData r = curve.getInfinity();
        // For example, with a = 5 (101) and b = 3 (011), r goes P, then 2P + Q, then 5P + 3Q.
        int bits = Math.max(a.bitLength(), b.bitLength());
        for (int i = bits - 1; i >= 0; --i) {
            r = r.twice();
            boolean ba = a.testBit(i), bb = b.testBit(i);
            if (ba) {
                r = r.add(bb ? sum : p);
            } else if (bb) {
                r = r.add(q);
            }
        }
        // The result is checked to lie on its curve but stays in its projective form; infinity
        // always passes.
        return normalize(r);
    }

    /** Gets the point as a point of the curve, refusing points of other curves. */
    public static CurvePointData importPoint(BitSized curve, CurvePointData p) {
        if (!curve.equals(p.getCurve())) {
            throw new IllegalArgumentException("Point must be on the same curve");
        }
        return curve.importPoint(p);
    }

    /** Checks a computed point: it must lie on its curve (guards against faults). */
    public static CurvePointData normalize(CurvePointData p) {
        // isValid normalizes a copy for the check, and p itself is returned unchanged.
        if (!p.isValid()) {
            throw new IllegalStateException("Invalid point");
        }
        return p;
    }
}
