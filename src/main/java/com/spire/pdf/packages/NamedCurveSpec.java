/*
 * An ECParameterSpec that also carries a curve name. Some constructors take a ready EllipticCurve
 * and ECPoint; others convert library curve parameters and a point, where buildCurve chooses a
 * prime field or a binary field with trinomial or pentanomial reduction. toEcPoint normalizes the
 * point before reading its coordinates. The cofactor is 1 when not given.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class NamedCurveSpec extends ECParameterSpec
{

	private String name;

	public NamedCurveSpec(String name, EllipticCurve curve, ECPoint g, BigInteger n)
	{
		super(curve, g, n, 1);
		this.name = name;
	}

	private static EllipticCurve buildCurve(BitSized curveParams, byte[] seed)
	{

		// Prime-field curves use the field characteristic as the modulus; every other case is cast
		// to a binary-field curve.
		if (CurveTypes.isFpCurve(curveParams))
		{
			return new EllipticCurve(new ECFieldFp(curveParams.getField().getCharacteristic()),
					curveParams.getA().toBigInteger(),
					curveParams.getB().toBigInteger(), seed);
		}
		else
		{
			F2mCurveBase curveParamsF2m = (F2mCurve)curveParams;
			if (curveParamsF2m.isTrinomial())
			{

				// Trinomial
				int[] ks = { curveParamsF2m.getK1() };

				return new EllipticCurve(new ECFieldF2m(curveParamsF2m.getM(), ks),
						curveParams.getA().toBigInteger(),
						curveParams.getB().toBigInteger(), seed);
			}
			else
			{

				// Pentanomial
				int[] ks = { curveParamsF2m.getK3(), curveParamsF2m.getK2(),
						curveParamsF2m.getK1() };
				// ECFieldF2m requires its middle exponents in descending order, hence k3, k2, k1.
				return new EllipticCurve(new ECFieldF2m(curveParamsF2m.getM(), ks),
						curveParams.getA().toBigInteger(),
						curveParams.getB().toBigInteger(), seed);
			}
		}
	}

	public NamedCurveSpec(String name, EllipticCurve curve, ECPoint g, BigInteger n, BigInteger h)
	{
		// intValue keeps only the low 32 bits of the cofactor.
		super(curve, g, n, h.intValue());
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public NamedCurveSpec(String name, BitSized curveParams, CurvePointData g, BigInteger n, BigInteger h)
	{
		// A null seed builds the curve with no seed.
		super(buildCurve(curveParams, null), toEcPoint(g), n, h.intValue());
		this.name = name;
	}

	public NamedCurveSpec(String name, BitSized curveParams, CurvePointData g, BigInteger n, BigInteger h, byte[] seed)
	{
		super(buildCurve(curveParams, seed), toEcPoint(g), n, h.intValue());
		this.name = name;
	}

	public NamedCurveSpec(String name, BitSized curveParams, CurvePointData g, BigInteger n)
	{
		super(buildCurve(curveParams, null), toEcPoint(g), n, 1);
		this.name = name;
	}

	private static ECPoint toEcPoint(CurvePointData g)
	{
		// Normalized first so the X and Y read next are the point's final affine values.
		g = g.normalize();
		return new ECPoint(g.getXCoord().toBigInteger(), g.getYCoord().toBigInteger());
	}

}
