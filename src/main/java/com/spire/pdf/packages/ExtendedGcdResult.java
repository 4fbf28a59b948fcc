/*
 * Computes the greatest common divisor of two BigIntegers with the extended Euclidean algorithm.
 * It returns the divisor together with coefficients bezoutA and bezoutB such that bezoutA*x +
 * bezoutB*y equals it.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class ExtendedGcdResult {
    public BigInteger gcd;
    public BigInteger bezoutB;
    public BigInteger bezoutA;

    // extended Euclidean algorithm: gcd and the Bezout coefficients of x and y
    public static ExtendedGcdResult extendedGcd(BigInteger x, BigInteger y)
    {
        final BigInteger ZERO = BigInteger.ZERO, ONE = BigInteger.ONE;
        BigInteger sign = ZERO, temp1 = ONE, remainder = ONE, temp2 = ZERO;

        // If y starts at zero the loop is skipped, and the result is x with coefficients 1 and 0.
        while (!y.equals(ZERO))
        {
            BigInteger[] divisionResult = x.divideAndRemainder(y);
            BigInteger quotient = divisionResult[0];

            BigInteger temp = x;

            x = y;
            y = divisionResult[1];

            // Each pass replaces the pairs (temp1, sign) and (temp2, remainder) with (current, old
            // - quotient*current). For example, x=240 and y=46 end with gcd 2, bezoutA -9 and
            // bezoutB 47, since -9*240 + 47*46 = 2.
            temp = sign;
            sign = temp1.subtract(quotient.multiply(sign));
            temp1 = temp;

            temp = remainder;
            remainder = temp2.subtract(quotient.multiply(remainder));
            temp2 = temp;
        }

        ExtendedGcdResult output = new ExtendedGcdResult();
        output.bezoutA = temp1;
        output.bezoutB = temp2;
        output.gcd = x;
        return output;

    }

    private ExtendedGcdResult() {}
}
