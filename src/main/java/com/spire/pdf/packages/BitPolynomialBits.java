package com.spire.pdf.packages;

import java.util.Random;

/**
 * A polynomial over GF(2) of a fixed length in bits (bit i is the coefficient of t^i), as the
 * finite-field code uses it for field polynomials and for the rows of change-of-basis matrices.
 */
public class BitPolynomialBits {
	private int length;

	private int[] words;

	public BitPolynomialBits(int length) {
		// Lengths below 1 become 1, so words always holds at least one int.
		this.length = length < 1 ? 1 : length;
		// One int per 32 coefficients, rounded up: length 33 gives 2 words.
		this.words = new int[((this.length - 1) >> 5) + 1];
	}

	/**
	 * A polynomial of the given length with the named value: "ZERO", "ONE", "X" (the polynomial
	 * t), "ALL" (every coefficient one) or "RANDOM".
	 */
	public BitPolynomialBits(int length, String value) {
		this(length);
		if (value.equalsIgnoreCase("ZERO")) {
			return;
		}
		if (value.equalsIgnoreCase("ONE")) {
			setBit(0);
		} else if (value.equalsIgnoreCase("X")) {
			setBit(1);
		} else if (value.equalsIgnoreCase("ALL")) {
			for (int i = 0; i < this.length; i++) {
				setBit(i);
			}
		} else if (value.equalsIgnoreCase("RANDOM")) {
			Random random = new Random();
			for (int i = 0; i < this.length; i++) {
				if (random.nextBoolean()) {
					setBit(i);
				}
			}
		} else {
			throw new IllegalArgumentException("Unknown polynomial value: " + value);
		}
	}

	public BitPolynomialBits(BitPolynomialBits source) {
		this.length = source.length;
		this.words = source.words.clone();
	}

	public int getLength() {
		return this.length;
	}

	public void setBit(int index) {
		if (index < 0 || index >= this.length) {
			throw new IndexOutOfBoundsException(String.valueOf(index));
		}
		// index >>> 5 picks the word and index & 31 the bit in it: bit 37 is bit 5 of word 1.
		this.words[index >>> 5] |= 1 << (index & 31);
	}

	public boolean testBit(int index) {
		// Out of range reads as false instead of throwing as setBit does, so callers can probe
		// past the length.
		if (index < 0 || index >= this.length) {
			return false;
		}
		return (this.words[index >>> 5] & (1 << (index & 31))) != 0;
	}

	public boolean isZero() {
		for (int word : this.words) {
			if (word != 0) {
				return false;
			}
		}
		return true;
	}

	/** Adds (XORs) the given polynomial to this one, lengthening this one to its length. */
	public void xorWith(BitPolynomialBits b) {
		// Growing keeps the old words and zero-fills the rest, so b's upper terms come through
		// unchanged.
		if (b.length > this.length) {
			int[] longer = new int[b.words.length];
			System.arraycopy(this.words, 0, longer, 0, this.words.length);
			this.words = longer;
			this.length = b.length;
		}
		// Only b's words are touched; any longer tail of this polynomial stays as it is.
		for (int i = 0; i < b.words.length; i++) {
			this.words[i] ^= b.words[i];
		}
	}

	/** This polynomial times t, one bit longer. */
	public BitPolynomialBits shiftLeft() {
		// The result is one bit longer so the top coefficient is kept; this polynomial is left
		// unchanged.
		BitPolynomialBits result = new BitPolynomialBits(this.length + 1);
		for (int i = 0; i < this.length; i++) {
			if (testBit(i)) {
				result.setBit(i + 1);
			}
		}
		return result;
	}
}
