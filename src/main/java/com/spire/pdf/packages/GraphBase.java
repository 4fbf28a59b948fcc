package com.spire.pdf.packages;

import java.util.Vector;

/**
 * A finite field GF(2^n) given by a basis over GF(2): its degree, its field polynomial, and the
 * change-of-basis matrices to the other fields it has been linked with.
 */
public abstract class GraphBase {
	/** The degree n of the field. */
	protected int vertexCount;

	/** The field polynomial. */
	protected BitPolynomialBits basis;

	/** The fields a change-of-basis matrix has been computed for. */
	protected Vector<GraphBase> links;

	/** The change-of-basis matrices, in the order of {@link #links}. */
	protected Vector<BitPolynomialBits[]> states;

	/** Computes the field polynomial. */
	public abstract void computeBasis();

	/** Computes the change-of-basis matrix to the given field (and back). */
	public abstract void computeConversion(GraphBase otherGraph);

	/** A random root, in this field, of the given polynomial. */
	public abstract Permutation findRoot(BitPolynomialBits b);

	/**
	 * The inverse over GF(2) of the given n x n matrix, whose rows hold bit n-1-j for column j.
	 */
	protected final BitPolynomialBits[] invert(BitPolynomialBits[] matrix) {
		// The arrays are sized by matrix.length but filled up to vertexCount, so the matrix must
		// have n rows. Rows are reduced in a, built from matrix[i]. Inverse starts as the
		// identity: row i holds only the bit for column i, bit n-1-i.
		BitPolynomialBits[] a = new BitPolynomialBits[matrix.length];
		BitPolynomialBits[] inverse = new BitPolynomialBits[matrix.length];
		BitPolynomialBits swap;
		int i, j;
		for (i = 0; i < vertexCount; i++) {
			a[i] = new BitPolynomialBits(matrix[i]);
			inverse[i] = new BitPolynomialBits(vertexCount);
			inverse[i].setBit(vertexCount - 1 - i);
		}
		// make the matrix triangular: row i keeps bit i, the rows below it lose it
		for (i = 0; i < vertexCount - 1; i++) {
			j = i;
			// The pivot is the first row at or below i with a 1 in column i. When there is none,
			// column i depends on the columns before it.
			while (j < vertexCount && !a[j].testBit(vertexCount - 1 - i)) {
				j++;
			}
			if (j >= vertexCount) {
				throw new ArithmeticException("The matrix cannot be inverted.");
			}
			// Rows are swapped in inverse too, so every row operation on a is repeated on inverse.
			if (i != j) {
				swap = a[i];
				a[i] = a[j];
				a[j] = swap;
				swap = inverse[i];
				inverse[i] = inverse[j];
				inverse[j] = swap;
			}
			for (j = i + 1; j < vertexCount; j++) {
				if (a[j].testBit(vertexCount - 1 - i)) {
					// Over GF(2), adding one row to another is XOR, and no scaling is needed
					// because the pivot is 1.
					a[j].xorWith(a[i]);
					inverse[j].xorWith(inverse[i]);
				}
			}
		}
		// clear bit i from the rows above it
		for (i = vertexCount - 1; i > 0; i--) {
			for (j = i - 1; j >= 0; j--) {
				if (a[j].testBit(vertexCount - 1 - i)) {
					a[j].xorWith(a[i]);
					inverse[j].xorWith(inverse[i]);
				}
			}
		}
		// Once every pivot is found, a has become the identity and inverse holds the inverse.
		return inverse;
	}
}
