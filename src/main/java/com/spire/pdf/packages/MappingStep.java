package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.endo.EndoUtil;
import org.bouncycastle.math.ec.endo.GLVTypeBParameters;

/**
 * The GLV endomorphism of a curve y^2 = x^3 + b with an efficient map (x, y) -> (beta * x, y),
 * which acts as multiplication by lambda: a scalar k is split into k1 + k2 * lambda with half-size
 * parts (Bouncy Castle's EndoUtil.decomposeScalar), and k * P is found as k1 * P + k2 * map(P) in one
 * interleaved double-and-add pass. A curve configured with it (BitSized.pipeline) multiplies this way.
 */
public class MappingStep implements PointMultiplier {
    private final BitSized curve;
    private final GLVTypeBParameters parameters;

    public MappingStep(BitSized curve, GLVTypeBParameters parameters) {
        this.curve = curve;
        this.parameters = parameters;
    }

    public BitSized getCurve() {
        return this.curve;
    }

    public GLVTypeBParameters getParameters() {
        return this.parameters;
    }

    /** The point (beta * x, y), on the point's own curve. */
    public CurvePointData map(CurvePointData p) {
        if (p.isInfinity()) {
            return p;
        }
        // Normalised so that the affine coordinates can be read.
        CurvePointData q = p.normalize();
        BitSized c = q.getCurve();
        return c.createRawPoint(q.getAffineXCoord().multiply(c.fromBigInteger(this.parameters.getBeta())),
                q.getAffineYCoord(), false);
    }

    /** k split into {k1, k2}, k = k1 + k2 * lambda (mod the curve order). */
    public BigInteger[] decomposeScalar(BigInteger k) {
        return EndoUtil.decomposeScalar(this.parameters.getSplitParams(), k);
    }

    @Override
    public CurvePointData multiply(CurvePointData p, BigInteger k) {
        // A zero scalar or the point at infinity gives the point at infinity.
        if (k.signum() == 0 || p.isInfinity()) {
            return p.getCurve().getInfinity();
        }
        BigInteger order = p.getCurve().getOrder();
        // k is reduced modulo the order when the curve has one; otherwise it is split as given.
        BigInteger[] ab = decomposeScalar(order != null ? k.mod(order) : k);
        // Negative parts are taken into the points, so the loop works on absolute values.
        CurvePointData p1 = ab[0].signum() < 0 ? p.negate() : p;
        // The map is applied to p, not p1, because the sign of the second part is applied
        // separately.
        CurvePointData q = map(p);
        CurvePointData q1 = ab[1].signum() < 0 ? q.negate() : q;
        BigInteger a = ab[0].abs();
        BigInteger b = ab[1].abs();
        // Precomputed so that a bit set in both parts costs one addition.
        CurvePointData both = p1.add(q1);
        CurvePointData r = p.getCurve().getInfinity();
        // Runs left to right over the longer part. For example, with a = 5 (101) and b = 3 (011):
        // r = p1, then 2p1 + q1, then 4p1 + 2q1 + (p1 + q1) = 5p1 + 3q1.
        for (int i = Math.max(a.bitLength(), b.bitLength()) - 1; i >= 0; --i) {
            r = r.twice();
            boolean ai = a.testBit(i), bi = b.testBit(i);
            if (ai && bi) {
                r = r.add(both);
            } else if (ai) {
                r = r.add(p1);
            } else if (bi) {
                r = r.add(q1);
            }
        }
        return r;
    }
}
