/*
 * Scalar multiplication of a curve point where subclasses handle only non-negative scalars:
 * multiply returns infinity for a zero scalar or infinite point, otherwise uses powerUnsigned on
 * |k|, negates for negative k and normalizes.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public abstract class PowerFunctionBase implements PointMultiplier
{

	public PowerFunctionBase()
	{
	}

	@Override
	public CurvePointData multiply(CurvePointData p, BigInteger k)
	{

		int sign = k.signum();
		if (sign == 0 || p.isInfinity())
		{
			return p.getCurve().getInfinity();
		}

		CurvePointData positive = powerUnsigned(p, k.abs());

		CurvePointData result = sign > 0 ? positive : positive.negate();

		return CurveTypes.normalize(result);
	}

	public abstract CurvePointData powerUnsigned(CurvePointData p, BigInteger k);
}
