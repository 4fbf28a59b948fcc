/*
 * Defines a prime-field curve for AbstractCurve. The prime is taken from the limb array
 * FieldElement.modulusLimbs, and the cofactor is 8. The constructor sets the coefficients and
 * order, creates one point at infinity, and selects coordinate system 4. Field values become
 * FieldElement objects and points become Curve25519Point objects, each built with this instance as
 * its curve.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Nat256;

public class EllipticCurveParams extends AbstractCurve
{
	private static final int COORD_SYSTEM = 4;
	
	/**
	 * Nat256.toBigInteger reads the eight 32-bit limbs as one unsigned 256-bit number, least
	 * significant limb first, so this prime and FieldElement share one modulus.
	 */
	public static final BigInteger prime = Nat256.toBigInteger(FieldElement.modulusLimbs);
	
	public Curve25519Point infinity;
	
	public EllipticCurveParams()
	{
		super(prime);
		// The infinity point is created before a and b are assigned, so at construction it sees a
		// curve without coefficients.
		infinity = new Curve25519Point(this, null, null);
		a = fromBigInteger(new BigInteger(1, ByteCodec.encodeString(ErrorMessages5.getMessage(""))));
		b = fromBigInteger(new BigInteger(1, ByteCodec.encodeString(ImageEncodingSettings.xorDecode(""))));
		order = new BigInteger(1, ByteCodec.encodeString(ErrorMessages5.getMessage("")));
		// The group's point count is the order times this cofactor of 8.
		cofactor = BigInteger.valueOf(8);
		coordinateSystem = COORD_SYSTEM;
	}
	
	@Override
	public boolean isSupportedCoordSystem(int coord)
	{
		switch (coord)
		{
			// Only COORD_SYSTEM matches, so any other coordinate system is reported as
			// unsupported.
			case COORD_SYSTEM:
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
		return new FieldElement(x);
	}
	
	@Override
	public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, boolean withCompression)
	{
		return new Curve25519Point(this, x, y, withCompression);
	}
	
	@Override
	public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, BitSizedKey[] zs, boolean withCompression)
	{
		return new Curve25519Point(this, x, y, zs, withCompression);
	}
	
	@Override
	public CurvePointData getInfinity()
	{
		return infinity;
	}
	
	@Override
	public BitSized cloneCurve()
	{
		// Returns a new instance with the same constants and its own infinity point.
		return new EllipticCurveParams();
	}
}
