/*
 * Defines a curve whose coefficient a is zero and b is five, with cofactor 1 and coordinate system
 * code 2. Its field elements are built as FieldElement2 and its points as CurvePointAlt.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class PrimeCurve
    extends AbstractCurve
{
    /**
     * Passed to the superclass constructor and used by getFieldSize, so it acts as the field
     * modulus, while the order field is filled separately from another source.
     */
    public static final BigInteger ORDER = new BigInteger(1, ByteCodec.encodeString(
        BrushConverter.xorString("")));

    private static final int CURVE_TYPE = 2;

    /**
     * Field initializers run before the constructor body, so this null-coordinate point is built
     * while a and b are still unset.
     */
    public CurvePointAlt infinity = new CurvePointAlt(this, null, null);

    public PrimeCurve()
    {
        super(ORDER);

        this.a = fromBigInteger(CurveConstants.ZERO);
        this.b = fromBigInteger(BigInteger.valueOf(5L));
        this.order = new BigInteger(1, ByteCodec.encodeString(ConstantSourceB.getSource("")));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = CURVE_TYPE;
    }

    public BigInteger getOrder()
    {
        return ORDER;
    }

    @Override
    public int getFieldSize()
    {
        return ORDER.bitLength();
    }

    @Override
    public BitSizedKey fromBigInteger(BigInteger x)
    {
        return new FieldElement2(x);
    }

    @Override
    public boolean isSupportedCoordSystem(int coordinateSystem)
    {
        // Only CURVE_TYPE is reported as supported, which matches the coordinate system the
        // constructor assigns.
        switch (coordinateSystem)
        {
          case CURVE_TYPE:
            {
                while (true)
                {
                    if (true)
                        return true;
                }
            }
          default:
            {
                return false;
            }
        }
    }

    @Override
    public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, boolean withCompression)
    {
        return new CurvePointAlt(this, x, y, withCompression);
    }

    @Override
    public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, BitSizedKey[] zs, boolean withCompression)
    {
        return new CurvePointAlt(this, x, y, zs, withCompression);
    }

    @Override
    public CurvePointData getInfinity()
    {
        return infinity;
    }

    @Override
    public BitSized cloneCurve()
    {
        // Returns a fresh instance with its own infinity point rather than sharing this one's.
        return new PrimeCurve();
    }
}
