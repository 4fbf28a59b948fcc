package com.spire.pdf.packages;

/**
 * Base of the finite-field vectors: a vector of {@link #length} elements that can be encoded as
 * bytes, added to another vector of the same kind and permuted.
 */
public abstract class PolynomialBase {
	/** The number of elements of the vector. */
	protected int length;

	/**
	 * Final, so subclasses set the length field rather than override this.
	 */
	public final int getLength() {
		return length;
	}

	/** The vector encoded as a byte array. */
	public abstract byte[] toByteArray();

	/** Whether every element of the vector is zero. */
	public abstract boolean isZero();

	/** The sum of this vector and the given one. */
	public abstract PolynomialBase add(PolynomialBase e);

	/** This vector with its elements reordered by the given permutation. */
	public abstract PolynomialBase permute(PdfStringEncoder map);

	/**
	 * Subclasses must define equality by value and keep hashCode in agreement with it.
	 */
	@Override
	public abstract boolean equals(Object other);

	@Override
	public abstract int hashCode();

	@Override
	public abstract String toString();
}
