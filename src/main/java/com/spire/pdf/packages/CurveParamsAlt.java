/*
 * Defines a prime-field curve for AbstractCurve. The constructor fixes the field prime, the
 * coefficients a and b, the order and the cofactor, creates one point at infinity, and pins the
 * coordinate system to 2. Field values are wrapped as FieldElementAlt and points are built as
 * CurvePointAlt, with each point given this instance as its curve.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class CurveParamsAlt extends AbstractCurve
{
	public static final BigInteger prime = new BigInteger(1, ByteCodec.encodeString(ConstantStrings.getString("")));
	
	public CurvePointAlt infinity;
	
	private static final int coordSystem = 2;
	
	public CurveParamsAlt()
	{
		super(prime);
		// The infinity point is created before a and b are assigned, so the curve handed to it has
		// no coefficients set yet at that moment.
		infinity = new CurvePointAlt(this, null, null);
		a = fromBigInteger(CurveConstants.COEFFICIENT_A);
		b = fromBigInteger(BigInteger.valueOf(7));
		order = new BigInteger(1, ByteCodec.encodeString(FormatSettings.xorString("")));
		cofactor = BigInteger.valueOf(1);
		// isSupportedCoordSystem accepts only this same value, so the curve reports support for
		// exactly one coordinate system.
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
		// The field size is the prime's bit length, computed again on each call.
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
		// Builds a fresh instance with the same constants, so the clone gets its own infinity
		// point rather than sharing this one.
		return new CurveParamsAlt();
	}
}
