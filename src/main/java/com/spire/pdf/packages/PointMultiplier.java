/*
 * Declares multiplication of a curve point by a big integer scalar.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public abstract interface PointMultiplier
{
  public abstract CurvePointData multiply(CurvePointData p, BigInteger k);
}
