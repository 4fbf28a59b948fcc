package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Small integers that the curve and signature code uses.
 */
public interface CurveConstants {
    /**
     * Interface fields are implicitly public static final, so implementing classes use them
     * unqualified.
     */
    BigInteger ZERO = BigInteger.valueOf(0);
    BigInteger ONE = BigInteger.valueOf(1);
    BigInteger TWO = BigInteger.valueOf(2);
    BigInteger THREE = BigInteger.valueOf(3);
    BigInteger FOUR = BigInteger.valueOf(4);
    BigInteger EIGHT = BigInteger.valueOf(8);
    /** The coefficient a of CurveParamsAlt, whose points (CurvePointAlt) add with a = 0. */
    BigInteger COEFFICIENT_A = ZERO;
}
