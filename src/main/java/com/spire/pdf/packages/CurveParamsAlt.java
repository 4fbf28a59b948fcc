package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecP256K1Curve;

public class CurveParamsAlt extends AbstractCurve
{
	/** The same curve in Bouncy Castle, whose constants this one takes. */
	private static final SecP256K1Curve BC_CURVE = new SecP256K1Curve();

	public static final BigInteger prime = SecP256K1Curve.q;
	
	public CurvePointAlt infinity;
	
	private static final int coordSystem = 2;
	
	public CurveParamsAlt()
	{
		super(prime);
		infinity = new CurvePointAlt(this, null, null);
		a = fromBigInteger(CurveConstants.ZERO);
		b = fromBigInteger(BigInteger.valueOf(7));
		order = BC_CURVE.getOrder();
		cofactor = BigInteger.valueOf(1);
		coordinateSystem = coordSystem;
	}
	
	@Override
	public boolean isSupportedCoordSystem(int coord)
	{
		switch (coord)
		{
			case coordSystem:
				return true;
			
			default:
				return false;
			
		}
	}
	
	public BigInteger getPrime()
	{
		return prime;
	}
	
	@Override
	public int getFieldSize()
	{
		return prime.bitLength();
	}
	
	@Override
	public BitSizedKey fromBigInteger(BigInteger x)
	{
		return new FieldElementAlt(x);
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
		return new CurveParamsAlt();
	}
}
