package com.spire.pdf.packages;

/**
 * Bit operations on int values.
 */
public final class BitOperations {
	private BitOperations() {
	}

	/** Shifts the value right by the given count, filling with zeros. */
	public static int shift(int value, int count) {
		// Zero fill, unlike >>: -1 shifted by 28 gives 15.
		return value >>> count;
	}
}
