package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Class implementing the Montgomery ladder algorithm to compute X * P from public point P and
 * private X.
 */
public class PointMultiplier2 extends PowerFunctionBase
{
    @Override
    public CurvePointData powerUnsigned(CurvePointData p, BigInteger k)
    {
        CurvePointData[] ladder = {p.getCurve().getInfinity(), p};
        int n = k.bitLength();

        while (--n >= 0)
        {
            int b = k.testBit(n) ? 1 : 0;
            int other = 1 - b;
            ladder[other] = ladder[other].add(ladder[b]);
            ladder[b] = ladder[b].twice();
        }

        return ladder[0];
    }
}
