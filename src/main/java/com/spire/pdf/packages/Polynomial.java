package com.spire.pdf.packages;

/**
 * A polynomial whose coefficients are elements of a finite field GF(2^n) ({@link Permutation}):
 * coefficient i belongs to t^i.
 */
public class Polynomial {
	private Permutation[] coefficients;

	private int size;

	/** A polynomial with the given number of coefficients, each a copy of the given element. */
	public Polynomial(int size, Permutation element) {
		this.size = size;
		this.coefficients = new Permutation[size];
		for (int i = 0; i < size; i++) {
			// Each slot gets its own clone rather than sharing the given element.
			this.coefficients[i] = (Permutation) element.clone();
		}
	}

	public Polynomial(Polynomial source) {
		this.size = source.size;
		this.coefficients = new Permutation[size];
		for (int i = 0; i < size; i++) {
			this.coefficients[i] = (Permutation) source.coefficients[i].clone();
		}
	}

	/** The given polynomial over GF(2) as a polynomial over the given field. */
	public Polynomial(BitPolynomialBits polynomial, GraphBase field) {
		RegularGraph onbField = (RegularGraph) field;
		// Takes one coefficient more than the field's vertexCount; higher bits of the source are
		// not read.
		this.size = field.vertexCount + 1;
		this.coefficients = new Permutation[size];
		for (int i = 0; i < size; i++) {
			this.coefficients[i] = polynomial.testBit(i) ? RandomGenerator.one(onbField) : RandomGenerator.zero(onbField);
		}
	}

	/** The degree: the index of the highest coefficient that is not zero, -1 for zero. */
	public int degree() {
		// Scans from the top, so high zero coefficients that the size still holds are skipped.
		for (int i = size - 1; i >= 0; i--) {
			if (!coefficients[i].isZero()) {
				return i;
			}
		}
		return -1;
	}

	public boolean isZero() {
		return degree() == -1;
	}

	public Permutation coefficient(int index) {
		return coefficients[index];
	}

	public void setCoefficient(int index, Permutation element) {
		// Stores a clone, so later changes to the caller's element do not reach this polynomial.
		coefficients[index] = (Permutation) element.clone();
	}

	/** The zero of the coefficients' field. */
	private Permutation zero() {
		// In a field of characteristic 2 any element added to itself is zero. This needs at least
		// one coefficient.
		return coefficients[0].add(coefficients[0]);
	}

	/** Drops the coefficients above the degree (keeping one for zero). */
	private void shrink() {
		// A zero polynomial keeps one coefficient so that zero() still has an element to work
		// from.
		int newSize = Math.max(degree() + 1, 1);
		if (newSize < size) {
			Permutation[] kept = new Permutation[newSize];
			System.arraycopy(coefficients, 0, kept, 0, newSize);
			coefficients = kept;
			size = newSize;
		}
	}

	public Polynomial add(Polynomial b) {
		Polynomial longer = size >= b.size ? this : b;
		Polynomial shorter = size >= b.size ? b : this;
		Polynomial result = new Polynomial(longer);
		for (int i = 0; i < shorter.size; i++) {
			// Coefficients past the shorter length are already in the copy of the longer one.
			result.coefficients[i] = longer.coefficients[i].add(shorter.coefficients[i]);
		}
		return result;
	}

	private Polynomial scalarMultiply(Permutation factor) {
		Polynomial result = new Polynomial(this);
		for (int i = 0; i < size; i++) {
			result.coefficients[i] = coefficients[i].multiply(factor);
		}
		return result;
	}

	public Polynomial multiply(Polynomial b) {
		// Sizes m and n give m+n-1 coefficients; for example, sizes 3 and 2 give 4.
		Polynomial result = new Polynomial(size + b.size - 1, zero());
		for (int i = 0; i < size; i++) {
			// A zero coefficient adds nothing, so its row is skipped.
			if (coefficients[i].isZero()) {
				continue;
			}
			for (int j = 0; j < b.size; j++) {
				result.coefficients[i + j] = result.coefficients[i + j].add(coefficients[i].multiply(b.coefficients[j]));
			}
		}
		return result;
	}

	/** This times b, reduced modulo g. */
	public Polynomial multiplyAndReduce(Polynomial b, Polynomial g) {
		return multiply(b).remainder(g);
	}

	/** The quotient and the remainder of this divided by b. */
	private Polynomial[] divide(Polynomial b) {
		int divisorDegree = b.degree();
		if (divisorDegree == -1) {
			throw new ArithmeticException("Division by the zero polynomial.");
		}
		Polynomial remainder = new Polynomial(this);
		remainder.shrink();
		int remainderDegree = remainder.degree();
		// The quotient has at least one coefficient, so a dividend of lower degree gives a zero
		// quotient. Degrees 5 and 2 give 4 coefficients.
		Polynomial quotient = new Polynomial(Math.max(remainderDegree - divisorDegree + 1, 1), zero());
		Permutation leadInverse = b.coefficients[divisorDegree].invert();
		while (remainderDegree >= divisorDegree) {
			int shift = remainderDegree - divisorDegree;
			// This factor cancels the leading term. In characteristic 2, adding is subtracting, so
			// the add below clears it.
			Permutation factor = remainder.coefficients[remainderDegree].multiply(leadInverse);
			quotient.coefficients[shift] = factor;
			for (int i = 0; i <= divisorDegree; i++) {
				remainder.coefficients[i + shift] = remainder.coefficients[i + shift].add(b.coefficients[i].multiply(factor));
			}
			// The degree is recomputed each pass, which also skips lower terms that cancelled; the
			// loop ends below the divisor's degree.
			remainderDegree = remainder.degree();
		}
		remainder.shrink();
		return new Polynomial[] {quotient, remainder};
	}

	public Polynomial quotient(Polynomial b) {
		return divide(b)[0];
	}

	public Polynomial remainder(Polynomial b) {
		return divide(b)[1];
	}

	/** The monic greatest common divisor of this and g. */
	public Polynomial gcd(Polynomial g) {
		Polynomial a = new Polynomial(this);
		Polynomial b = new Polynomial(g);
		a.shrink();
		b.shrink();
		// Euclid's algorithm: the last non-zero remainder is the divisor.
		while (!b.isZero()) {
			Polynomial c = a.remainder(b);
			a = b;
			b = c;
		}
		// Dividing by the leading coefficient makes the result monic.
		return a.scalarMultiply(a.coefficients[a.degree()].invert());
	}
}
