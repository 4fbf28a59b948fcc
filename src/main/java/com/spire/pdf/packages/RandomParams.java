/*
 * Holds fixed settings (format version, block size, rounds, key size and a SecureRandom), plus a
 * static xorDecode that XORs each character of a string with one of two constants.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RandomParams {
	public static final int FORMAT_V1 = 1;
	private final SecureRandom random;
	private final int keySize;
	public static final int FORMAT_V2 = 2;
	private final int blockSize;
	private final int version;
	private final int rounds;

	public SecureRandom getRandom() {
		return this.random;
	}

	public int getRounds() {
		return this.rounds;
	}

	public int getBlockSize() {
		return this.blockSize;
	}

	public RandomParams(int version, int blockSize, int rounds, SecureRandom random) {
		// Without a key size, the field is set to -1.
		this(version, blockSize, rounds, random, -1);
	}

	public int getKeySize() {
		return this.keySize;
	}

	public RandomParams(int version, int blockSize, int rounds, SecureRandom random, int keySize) {
		this.version = version;
		this.blockSize = blockSize;
		this.rounds = rounds;
		this.keySize = keySize;
		this.random = random;
	}

	public int getVersion() {
		return this.version;
	}

	public static String xorDecode(final String xor) {
		final int xorKey = 5 << 4 ^ 2 ^ 5;
		final int xorKey2 = 5 << 3 ^ 5;
		final int xorKey3 = (2 ^ 5) << 3 ^ 2;

		char[] encodedBytes = new char[xor.length()];
		int idx = xor.length() - 1;
		// walks backwards, alternating between the two keys
		while (idx-- >= 0) {
			// The loop test reads idx before decrementing it, so idx + 1 is the index just tested:
			// the last character takes xorKey3, the one before it xorKey2, alternating toward the
			// start. An empty string comes back empty.
			encodedBytes[idx + 1] = (char) (xor.charAt(idx + 1) ^ xorKey3);
			if (idx-- < 0) {
				break;
			}

			encodedBytes[idx + 1] = (char) (xor.charAt(idx + 1) ^ xorKey2);
		}

		return new String(encodedBytes);
	}
}
