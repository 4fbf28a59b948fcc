package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Multiplies a fixed point (a base point) by the comb method over a table of precomputed
 * multiples that the curve keeps for the point (see FixedPointUtil).
 */
public class FixedPointMultiplier extends PowerFunctionBase {

    @Override
    public CurvePointData powerUnsigned(CurvePointData p, BigInteger k) {
        BitSized c = p.getCurve();
        int size = FixedPointUtil.getBitLength(c);
        // Scalars wider than the table's bit length are refused, because their top bits would be
        // lost.
        if (k.bitLength() > size) {
            throw new IllegalStateException("fixed-point comb doesn't support scalars larger than the curve order");
        }

        int width = size > 257 ? 6 : 5;
        CurvePointData[] lookupTable = FixedPointUtil.precompute(p, width).getPoints();

        // Example: 256 bits with width 5 gives d = 52 and top = 259. Bits past k's bitLength read
        // as 0.
        int d = (size + width - 1) / width;
        CurvePointData r = c.getInfinity();
        int top = d * width - 1;
        for (int i = 0; i < d; ++i) {
            int index = 0;
            // Gathers width bits spaced d apart, highest first, as the table index. Doubling r
            // each round shifts the earlier columns up.
            for (int j = top - i; j >= 0; j -= d) {
                index <<= 1;
                if (k.testBit(j)) {
                    index |= 1;
                }
            }
            r = r.twicePlus(lookupTable[index]);
        }
        return r;
    }
}
