package com.spire.pdf.packages;

import java.util.Random;

/**
 * An element of a field GF(2^n) given by an optimal normal basis ({@link RegularGraph}):
 * coefficient i belongs to beta^(2^i), so squaring turns the coefficients one place.
 */
public class RandomGenerator extends Permutation {
	private final RegularGraph field;

	private final int degree;

	private long[] words;

	/** A random element of the field. */
	public RandomGenerator(RegularGraph field, Random random) {
		this(field);
		// Each coefficient is set with probability one half.
		for (int i = 0; i < degree; i++) {
			if (random.nextBoolean()) {
				setBit(i);
			}
		}
	}

	public RandomGenerator(RandomGenerator source) {
		this.field = source.field;
		this.degree = source.degree;
		// The words are cloned, so changing the copy leaves the source alone.
		this.words = source.words.clone();
	}

	private RandomGenerator(RegularGraph field) {
		this.field = field;
		this.degree = field.vertexCount;
		this.words = new long[field.getWordCount()];
	}

	/** The zero of the field. */
	public static RandomGenerator zero(RegularGraph field) {
		return new RandomGenerator(field);
	}

	/** The one of the field: in a normal basis, every coefficient is one. */
	public static RandomGenerator one(RegularGraph field) {
		RandomGenerator result = new RandomGenerator(field);
		for (int i = 0; i < result.degree; i++) {
			result.setBit(i);
		}
		return result;
	}

	private void setBit(int index) {
		// For example, index 70 is bit 6 of word 1.
		words[index >>> 6] |= 1L << (index & 63);
	}

	@Override
	public boolean testBit(int index) {
		// Indices outside 0..n-1 read as zero.
		if (index < 0 || index >= degree) {
			return false;
		}
		return (words[index >>> 6] & (1L << (index & 63))) != 0;
	}

	@Override
	public Object clone() {
		return new RandomGenerator(this);
	}

	@Override
	public boolean isZero() {
		for (long word : words) {
			if (word != 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isOne() {
		for (int i = 0; i < degree; i++) {
			if (!testBit(i)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Permutation add(Permutation b) {
		RandomGenerator result = new RandomGenerator(this);
		// Both must be RandomGenerator of the same field. Addition in characteristic 2 is XOR of
		// the coefficients.
		long[] other = ((RandomGenerator) b).words;
		for (int i = 0; i < result.words.length; i++) {
			result.words[i] ^= other[i];
		}
		return result;
	}

	/**
	 * The product, by the field's multiplication table: coefficient k of a*b is the sum over i
	 * of a[i+k] * (b[m(i,0)+k] + b[m(i,1)+k]), indices taken modulo n.
	 */
	@Override
	public Permutation multiply(Permutation factor) {
		RandomGenerator b = (RandomGenerator) factor;
		int[][] table = field.adjacency;
		RandomGenerator result = new RandomGenerator(field);
		for (int k = 0; k < degree; k++) {
			int sum = 0;
			for (int i = 0; i < degree; i++) {
				if (testBit((i + k) % degree)) {
					if (b.testBit((table[i][0] + k) % degree)) {
						sum ^= 1;
					}
					// -1 in the second column marks a row with a single term.
					if (table[i][1] != -1 && b.testBit((table[i][1] + k) % degree)) {
						sum ^= 1;
					}
				}
			}
			if (sum != 0) {
				result.setBit(k);
			}
		}
		return result;
	}

	/** The square: coefficient i moves to i+1, the last to 0. */
	@Override
	public Permutation square() {
		RandomGenerator result = new RandomGenerator(field);
		for (int i = 0; i < degree; i++) {
			if (testBit(i)) {
				result.setBit((i + 1) % degree);
			}
		}
		return result;
	}

	/** The inverse, as this to the power 2^n - 2. */
	@Override
	public Permutation invert() {
		// Zero has no inverse, and the power formula would return zero for it.
		if (isZero()) {
			throw new ArithmeticException("Zero has no inverse.");
		}
		Permutation power = this;
		Permutation result = one(field);
		// 2^n - 2 = 2 + 4 + ... + 2^(n-1), so the result multiplies the squares a^2 through
		// a^(2^(n-1)). For example, with n = 3, 6 = 2 + 4.
		for (int i = 1; i < degree; i++) {
			power = power.square();
			result = result.multiply(power);
		}
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof RandomGenerator)) {
			return false;
		}
		RandomGenerator b = (RandomGenerator) other;
		// Fields are compared by identity. hashCode uses only the words, which equal elements
		// share.
		return field == b.field && java.util.Arrays.equals(words, b.words);
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(words);
	}
}
