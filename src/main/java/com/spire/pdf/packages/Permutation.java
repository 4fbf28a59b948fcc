package com.spire.pdf.packages;

/**
 * An element of a finite field GF(2^n) ({@link GraphBase}), as n coefficients over GF(2) in the
 * field's basis.
 */
public abstract class Permutation implements Cloneable {
	@Override
	public abstract Object clone();

	public abstract boolean isZero();

	public abstract boolean isOne();

	/** Whether the coefficient with the given index is one. */
	public abstract boolean testBit(int index);

	/**
	 * In GF(2^n), addition is XOR of the coefficients, so a + a is zero.
	 */
	public abstract Permutation add(Permutation b);

	public abstract Permutation multiply(Permutation b);

	public abstract Permutation square();

	/**
	 * @throws ArithmeticException when this is zero
	 */
	public abstract Permutation invert();
}
