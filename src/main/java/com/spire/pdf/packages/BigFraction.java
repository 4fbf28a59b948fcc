/*
 * Merges two fractions over scales m1 and m2 into one over m1*m2, in the way the Chinese remainder
 * theorem does. It uses the Bezout coefficients of the two scales as weights. The result carries a
 * null reference.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigFraction extends DateFormatCode
{
	public BigInteger scale;

	public BigFraction(BigPolynomial polynomial, BigInteger reference, BigInteger bigRadix)
	{
		super(polynomial, reference);

		this.scale = bigRadix;
	}


	public static BigFraction multiply(BigFraction bigFraction1, BigFraction bigFraction2)
	{
		BigInteger m1 = bigFraction1.scale;
		BigInteger m2 = bigFraction2.scale;
		BigInteger N = m1.multiply(m2);

		// Combine both numerators using the coefficients of the extended GCD of the two scales.
		ExtendedGcdResult bezoutIdentity = ExtendedGcdResult.extendedGcd(m2, m1);

		// If bezoutA*m2 + bezoutB*m1 = 1, the sum matches the first numerator mod m1 and the
		// second mod m2. For example, with m1=3, m2=5, a=2, b=-3 and numerators 2 and 4, we get
		// 2*10 + 4*(-9) = -16, which is 14 mod 15.
		BigInteger demo1 = bezoutIdentity.bezoutA.multiply(m2);
		BigPolynomial newNumerator1 = (BigPolynomial)bigFraction1.polynomial.clone();
		newNumerator1.multiplyBy(demo1);

		BigInteger demo2 = bezoutIdentity.bezoutB.multiply(m1);
		BigPolynomial newNumerator2 = (BigPolynomial)bigFraction2.polynomial.clone();
		newNumerator2.multiplyBy(demo2);

		// Build new fraction and return
		newNumerator1.add(newNumerator2);
		newNumerator1.mod(N);
		return new BigFraction(newNumerator1, null, N);
	}
}
