package com.spire.pdf.packages;

public class CurvePoint2 extends AbstractPrimePoint
{
    public CurvePoint2(BitSized curve, BitSizedKey x, BitSizedKey y,
            boolean withCompression)
    {
        super(curve, x, y);

        if ((x == null) != (y == null))
        {
            throw new IllegalArgumentException(PdfVersionConstants.xorDecode(""));
        }
        this.normalized = withCompression;
    }

    public CurvePoint2(BitSized curve, BitSizedKey x, BitSizedKey y,
            BitSizedKey[] zs, boolean withCompression)
    {
        super(curve, x, y, zs);

        this.normalized = withCompression;
    }

    public CurvePoint2(BitSized curve, BitSizedKey x, BitSizedKey y)
    {
        this(curve, x, y, false);
    }

    @Override
    public CurvePointData add(CurvePointData b)
    {
        if (this == b)
            return normalize();

        if (isInfinite())
            return b;
        if (b.isInfinite())
            return doublePoint();
        if (y.isZero())
            return b;

        return doublePoint().addDistinct(b);
    }

    @Override
    public CurvePointData addDistinct(CurvePointData b)
    {
        if (isInfinite())
            return b;
        if (b.isInfinite())
            return this;
        if (this == b)
            return doublePoint();

        BitSized curve = getField();

        FieldElementImpl X1 = (FieldElementImpl)this.x;
        FieldElementImpl Y1 = (FieldElementImpl)this.y;
        FieldElementImpl X2 = (FieldElementImpl)b.getX();
        FieldElementImpl Y2 = (FieldElementImpl)b.getY();

        FieldElementImpl Z1 = (FieldElementImpl)coords[0];
        FieldElementImpl Z2 = (FieldElementImpl)b.getCoord(0);

        int[] tt1 = StringLiteral.newWideArray();
        int[] t2 = StringLiteral.newArray();
        int[] t3 = StringLiteral.newArray();
        int[] t4 = StringLiteral.newArray();

        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        if (Z1IsOne)
        {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        }
        else
        {
            S2 = t3;
            Field192.square(Z1.limbs, S2);
            U2 = t2;
            Field192.multiply(S2, X2.limbs, U2);
            Field192.multiply(S2, Z1.limbs, S2);
            Field192.multiply(S2, Y2.limbs, S2);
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
            S1 = t4;
            Field192.square(Z2.limbs, S1);
            U1 = tt1;
            Field192.multiply(S1, X1.limbs, U1);
            Field192.multiply(S1, Z2.limbs, S1);
            Field192.multiply(S1, Y1.limbs, S1);
        }

        int[] H = StringLiteral.newArray();
        Field192.subtract(U1, U2, H);

        int[] R = t2;
        Field192.subtract(S1, S2, R);

        // Check if b == this or b == -this
        if (StringLiteral.isZero(H))
        {
            if (StringLiteral.isZero(R))
            {
                // this == b, i.e. this must be doubled
                return doublePoint();
            }

            // this == -b, i.e. the result is the point at infinity
            return curve.getInfinity();
        }

        int[] HSquared = t3;
        Field192.square(H, HSquared);

        int[] G = StringLiteral.newArray();
        Field192.multiply(HSquared, H, G);

        int[] V = t3;
        Field192.multiply(HSquared, U1, V);

        Field192.negate(G, G);
        StringLiteral.mul(S1, G, tt1);

        Field192.setScalar(StringLiteral.combine(V, V, G), G);

        FieldElementImpl X3 = new FieldElementImpl(t4);
        Field192.square(R, X3.limbs);
        Field192.subtract(X3.limbs, G, X3.limbs);

        FieldElementImpl Y3 = new FieldElementImpl(G);
        Field192.subtract(V, X3.limbs, Y3.limbs);
        Field192.multiplyAddToWide(Y3.limbs, R, tt1);
        Field192.reduceWide(tt1, Y3.limbs);

        FieldElementImpl Z3 = new FieldElementImpl(H);
        if (!Z1IsOne)
        {
            Field192.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne)
        {
            Field192.multiply(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        BitSizedKey[] zs = new BitSizedKey[]{ Z3 };
        return new CurvePoint2(curve, X3, Y3, zs, normalized);
    }

    @Override
    public CurvePointData doublePoint()
    {
        if (isInfinite())
            return this;

        BitSized cc = getField();

        FieldElementImpl Y1 = (FieldElementImpl)this.y;
        if(Y1.isZero())
        {
            return cc.getInfinity();
        }
        FieldElementImpl X1 = (FieldElementImpl)this.x;
        FieldElementImpl Z1 = (FieldElementImpl)coords[0];

        int[] t1 = StringLiteral.newArray();
        int[] t2 = StringLiteral.newArray();

        int[] Y1Squared = StringLiteral.newArray();
        Field192.square(Y1.limbs, Y1Squared);
        int[] T = StringLiteral.newArray();
        Field192.square(Y1Squared, T);

        boolean Z1IsOne = Z1.isOne();
        int[] Z1Squared = Z1.limbs;
        if (!Z1IsOne)
        {
            Z1Squared = t2;
            Field192.square(Z1.limbs, Z1Squared);
        }

        Field192.subtract(X1.limbs, Z1Squared, t1);

        int[] M = t2;
        Field192.add(X1.limbs, Z1Squared, M);
        Field192.multiply(M, t1, M);
        Field192.setScalar(StringLiteral.combine(M, M, M), M);

        int[] S = Y1Squared;
        Field192.multiply(Y1Squared, X1.limbs, S);
        Field192.setScalar(BitShifter.shiftUpBits(6, S, 2, 0), S);

        Field192.setScalar(BitShifter.mulN(6, T, 3, 0, t1), t1);

        FieldElementImpl X3 = new FieldElementImpl(T);
        Field192.square(M, X3.limbs);
        Field192.subtract(X3.limbs, S, X3.limbs);
        Field192.subtract(X3.limbs, S, X3.limbs);

        FieldElementImpl Y3 = new FieldElementImpl(S);
        Field192.subtract(S, X3.limbs, Y3.limbs);
        Field192.multiply(Y3.limbs, M, Y3.limbs);
        Field192.subtract(Y3.limbs, t1, Y3.limbs);

        FieldElementImpl Z3 = new FieldElementImpl(M);
        Field192.doubleValue(Y1.limbs, Z3.limbs);
        if (!Z1IsOne)
        {
            Field192.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }

        BitSizedKey[] zs = new BitSizedKey[]{ Z3 };
        return new CurvePoint2(cc, X3, Y3, zs, normalized);
    }

    @Override
    public CurvePointData negate()
    {
        if (isInfinite())
            return this;

        return new CurvePoint2(curve, x, y.negate(), coords, normalized);
    }

    @Override
    public CurvePointData copy()
    {
        return new CurvePoint2(null, getAffineX(), getAffineY());
    }

    @Override
    public CurvePointData normalize()
    {
        if (isInfinite())
            return this;
        if (y.isZero())
            return this;

        return doublePoint().addDistinct(this);
    }
}
