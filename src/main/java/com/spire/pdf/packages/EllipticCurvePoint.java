package com.spire.pdf.packages;

public class EllipticCurvePoint extends CurvePointBase {

    public EllipticCurvePoint(BitSized curve, BitSizedKey x, BitSizedKey y) {
        this(curve, x, y, false);
    }

    public EllipticCurvePoint(
        BitSized     curve,
        BitSizedKey      x,
        BitSizedKey      y,
        boolean          flag)
    {
        super(curve, x, y);

        if ((x == null) != (y == null))
        {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }

        this.flag = flag;
    }

    public EllipticCurvePoint(
        BitSized     curve,
        BitSizedKey      x,
        BitSizedKey      y,
        BitSizedKey[]      zs,
        boolean          flag)
    {
        super(curve, x, y, zs);

        this.flag = flag;
    }

    @Override
    public CurvePointData twice()
    {
        if (isInfinity())
        {
            return this;
        }

        BitSized curve = getCurve();

        FieldValue Y1 = (FieldValue)y;
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }

        FieldValue X1 = (FieldValue)x;
        FieldValue Z1 = (FieldValue)zs[0];

        int[] v = StringLiteral.newLimbs();
        FieldOps.copy(Y1.limbs, v);
        int[] w = StringLiteral.newLimbs();
        FieldOps.copy(v, w);
        int[] t = StringLiteral.newLimbs();
        FieldOps.copy(X1.limbs, t);
        FieldOps.setValue(StringLiteral.mulCarry(t, t, t), t);
        int[] X1Y1Sq = v;
        FieldOps.mul(v, X1.limbs, X1Y1Sq);
        FieldOps.setValue(LimbMath.mulSmall(6, X1Y1Sq, 2, 0), X1Y1Sq);
        int[] A = StringLiteral.newLimbs();
        FieldOps.setValue(LimbMath.mulSmallCarry(6, w, 3, 0, A), A);
        FieldValue AFV = new FieldValue(w);
        FieldOps.copy(t, AFV.limbs);
        FieldOps.sub(AFV.limbs, X1Y1Sq, AFV.limbs);
        FieldOps.sub(AFV.limbs, X1Y1Sq, AFV.limbs);
        FieldValue RFV = new FieldValue(X1Y1Sq);
        FieldOps.sub(X1Y1Sq, AFV.limbs, RFV.limbs);
        FieldOps.mul(RFV.limbs, t, RFV.limbs);
        FieldOps.sub(RFV.limbs, A, RFV.limbs);
        FieldValue LFV = new FieldValue(t);
        FieldOps.negate(Y1.limbs, LFV.limbs);
        if (!Z1.isOne())
        {
            FieldOps.mul(LFV.limbs, Z1.limbs, LFV.limbs);
        }

        return new EllipticCurvePoint(curve, AFV, RFV, new BitSizedKey[] { LFV }, flag);
    }

    @Override
    public CurvePointData twicePlus(CurvePointData b)
    {
        if (this == b)
        {
            return triple();
        }
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }
        if (y.isZero())
        {
            return b;
        }

        return twice().addUnchecked(b);
    }

    @Override
    public CurvePointData triple()
    {
        if (isInfinity() || y.isZero())
        {
            return this;
        }

        return twice().addUnchecked(this);
    }

    @Override
    public CurvePointData addUnchecked(CurvePointData b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }
        if (this == b)
        {
            return twice();
        }

        BitSized curve = getCurve();

        FieldValue X1 = (FieldValue)x, Y1 = (FieldValue)y;
        FieldValue X2 = (FieldValue)b.getX(), Y2 = (FieldValue)b.getY();
        FieldValue Z1 = (FieldValue)zs[0];
        FieldValue Z2 = (FieldValue)b.getZ(0);

        int[] tmp = StringLiteral.newLimbsOne();
        int[] a = StringLiteral.newLimbs();
        int[] b1 = StringLiteral.newLimbs();
        int[] c = StringLiteral.newLimbs();

        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        if (Z1IsOne)
        {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        }
        else
        {
            S2 = b1; 
            FieldOps.copy(Z1.limbs, S2);
            U2 = a; 
            FieldOps.mul(S2, X2.limbs, U2);
            FieldOps.mul(S2, Z1.limbs, S2);
            FieldOps.mul(S2, Y2.limbs, S2);
        }

        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        if (Z2IsOne)
        {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        }
        else
        {
            S1 = c;
            FieldOps.copy(Z2.limbs, S1);
            U1 = tmp; 
            FieldOps.mul(S1, X1.limbs, U1);
            FieldOps.mul(S1, Z2.limbs, S1);
            FieldOps.mul(S1, Y1.limbs, S1);
        }

        int[] H = StringLiteral.newLimbs();
        FieldOps.sub(U1, U2, H);
        int[] R = a; 
        FieldOps.sub(S1, S2, R);

        if (StringLiteral.isZeroLimbs(H))
        {
            if (StringLiteral.isZeroLimbs(R))
            {
                return twice();
            }
            return curve.getInfinity();
        }

        int[] HSquared = b1; 
        FieldOps.copy(H, HSquared);
        int[] G = StringLiteral.newLimbs();
        FieldOps.mul(HSquared, H, G);
        int[] V = b1;
        FieldOps.mul(HSquared, U1, V);

        FieldOps.square(G, G);
        StringLiteral.subtractMod(S1, G, tmp);
        FieldOps.setValue(StringLiteral.mulCarry(V, V, G), G);

        FieldValue X3 = new FieldValue(c);
        FieldOps.copy(R, X3.limbs);
        FieldOps.sub(X3.limbs, G, X3.limbs);

        FieldValue Y3 = new FieldValue(G);
        FieldOps.sub(V, X3.limbs, Y3.limbs);
        FieldOps.mulSub(Y3.limbs, R, tmp);
        FieldOps.invert(tmp, Y3.limbs);

        FieldValue Z3 = new FieldValue(H);
        if (!Z1IsOne)
        {
            FieldOps.mul(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne)
        {
            FieldOps.mul(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        return new EllipticCurvePoint(curve, X3, Y3, new BitSizedKey[] { Z3 }, flag);
    }

    @Override
    public CurvePointData negate()
    {
        if (isInfinity())
        {
            return this;
        }

        return new EllipticCurvePoint(curve, x, y.copy(), zs, flag);
    }

    @Override
    public CurvePointData normalize()
    {
        return new EllipticCurvePoint(null, getAffineX(), getAffineY());
    }
}
