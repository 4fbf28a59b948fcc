/*
 * Implements a 16-byte block cipher with a key-dependent schedule. setKey derives 48 masking words
 * in roundKeys and 48 rotation amounts in keyBits, grouped as twelve groups of four. encryptBlock
 * and decryptBlock then run four 32-bit words through those groups using f1, f2 and f3. setKey
 * must run before either block method, because until then the key arrays hold only zeros. Each
 * mixing step XORs a value computed from one word into another word, so decryptRounds undoes
 * encryptRounds by applying the same steps in exactly the reverse order.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.RadialGradientBrush;

public final class BlockCipherEngine extends
		BlockCipherBase {

	public static final int ROUNDS = 12;

	public static final int BLOCK_SIZE = 16;

	/**
	 * Holds 192 schedule constants, one per key-schedule step: 24 passes of 8 steps, all filled by
	 * setKey.
	 */
	public int[] roundConstants;

	/**
	 * Holds the rotation amounts for those same 192 steps, each kept in 0..31 by the mask in
	 * setKey.
	 */
	public int[] roundRotations;

	/**
	 * Holds four rotation amounts for each of the 12 groups, taken from the low 5 bits of the
	 * schedule state; these fill the slot that roundRotations fills during setKey.
	 */
	public int[] keyBits;

	/**
	 * Holds four masking words per group, where index 4*g+i pairs with keyBits[4*g+i].
	 */
	public int[] roundKeys;

	/**
	 * Eight-word working state of the key schedule; each setKey call overwrites it.
	 */
	private int[] state;

	public BlockCipherEngine() {
		this.keyBits = new int[48];
		this.roundKeys = new int[48];
		this.roundRotations = new int[192];
		this.roundConstants = new int[192];
		this.state = new int[8];
	}

	@Override
	public String getAlgorithmName() {
		return RadialGradientBrush
				.decode("");
	}

	@Override
	public int getBlockSize() {
		return 16;
	}

	@Override
	public void setKey(byte[] key) {
		// Each constant is the previous one plus step, wrapping on int overflow. Rotations start
		// at 19 and advance by 17 modulo 32, giving 19, 4, 21, 6 and so on.
		int seed = 1518500249;
		int step = 1859775393;
		int rot = 19;
		int rotStep = 17;
		int row;
		for (int round = row = 0; round < 24; round = row) {
			int col;
			for (int colIdx = col = 0; colIdx < 8; colIdx = col) {
				this.roundConstants[row * 8
						+ col] = seed;
				seed += step;
				this.roundRotations[row * 8
						+ col] = rot;
				col++;
				rot = (rot + rotStep) & 0x1f;
			}
			row++;
		}
		// The key is zero-padded into 64 bytes, so a key longer than 64 bytes makes
		// System.arraycopy throw.
		byte[] block = new byte[64];
		int length = key.length;
		int k = 0;
		System.arraycopy(key, 0, block, 0, length);
		int w = k;
		for (; k < 8; k = w) {
			int[] state = this.state;
			int idx = w;
			int word = readInt(
					block, idx * 4);
			w++;
			state[idx] = word;
		}
		int r;
		// Each of the 12 iterations runs two passes, first over constants 16r..16r+7 and then
		// 16r+8..16r+15. Each pass updates state words 6 down to 0 from their higher neighbour and
		// then word 7 from word 0, so together the iterations consume all 192 constants.
		for (int rnd = r = 0; rnd < 12; rnd = r) {
			int base = r * 2 * 8;
			this.state[6] ^= f1(
					this.state[7],
					this.roundConstants[base],
					this.roundRotations[base]);
			this.state[5] ^= f2(
							this.state[6],
							this.roundConstants[base + 1],
							this.roundRotations[base + 1]);
			this.state[4] ^= f3(
					this.state[5],
					this.roundConstants[base + 2],
					this.roundRotations[base + 2]);
			this.state[3] ^= f1(
					this.state[4],
					this.roundConstants[base + 3],
					this.roundRotations[base + 3]);
			this.state[2] ^= f2(
							this.state[3],
							this.roundConstants[base + 4],
							this.roundRotations[base + 4]);
			this.state[1] ^= f3(
					this.state[2],
					this.roundConstants[base + 5],
					this.roundRotations[base + 5]);
			this.state[0] ^= f1(
					this.state[1],
					this.roundConstants[base + 6],
					this.roundRotations[base + 6]);
			this.state[7] ^= f2(
							this.state[0],
							this.roundConstants[base + 7],
							this.roundRotations[base + 7]);
			int base2 = (r * 2 + 1) * 8;
			this.state[6] ^= f1(
					this.state[7],
					this.roundConstants[base2],
					this.roundRotations[base2]);
			this.state[5] ^= f2(
							this.state[6],
							this.roundConstants[base2
									+ 1],
							this.roundRotations[base2
									+ 1]);
			this.state[4] ^= f3(
					this.state[5],
					this.roundConstants[base2
							+ 2],
					this.roundRotations[base2 + 2]);
			this.state[3] ^= f1(
					this.state[4],
					this.roundConstants[base2
							+ 3],
					this.roundRotations[base2 + 3]);
			this.state[2] ^= f2(
							this.state[3],
							this.roundConstants[base2
									+ 4],
							this.roundRotations[base2
									+ 4]);
			this.state[1] ^= f3(
					this.state[2],
					this.roundConstants[base2
							+ 5],
					this.roundRotations[base2 + 5]);
			this.state[0] ^= f1(
					this.state[1],
					this.roundConstants[base2
							+ 6],
					this.roundRotations[base2 + 6]);
			this.state[7] ^= f2(
							this.state[0],
							this.roundConstants[base2
									+ 7],
							this.roundRotations[base2
									+ 7]);
			// After iteration r, the even state words give group r's rotation amounts and the odd
			// words 7, 5, 3 and 1 give its masking words; for example, r = 2 fills indices 8..11.
			this.keyBits[r * 4] = this.state[0]
					& 0x1f;
			this.keyBits[r * 4 + 1] = this.state[2]
					& 0x1f;
			this.keyBits[r * 4 + 2] = this.state[4]
					& 0x1f;
			this.keyBits[r * 4 + 3] = this.state[6]
					& 0x1f;
			this.roundKeys[r * 4] = this.state[7];
			this.roundKeys[r * 4
					+ 1] = this.state[5];
			this.roundKeys[r * 4
					+ 2] = this.state[3];
			int[] rk = this.roundKeys;
			int slot = r
					* 4
					+ 3;
			int last = this.state[1];
			r++;
			rk[slot] = last;
		}
	}

	/**
	 * There is no per-message state to clear, so the key schedule stays in place until the next
	 * setKey.
	 */
	@Override
	public void reset() {
	}

	/**
	 * Reads four words from input at inOff..inOff+15, writes the result to out at outOff, and
	 * always reports 16 bytes.
	 */
	@Override
	public int encryptBlock(byte[] input, int inOff, byte[] out,
			int outOff) {
		int[] words;
		int[] wordsAlias = words = new int[4];
		this.encryptRounds(
				readInt(input, inOff),
				readInt(input,
						inOff + 4),
				readInt(input,
						inOff + 8),
				readInt(input,
						inOff + 12),
				words);
		writeInt(words[0],
						out, outOff);
		writeInt(words[1],
						out, outOff + 4);
		writeInt(words[2],
						out, outOff + 8);
		writeInt(
						wordsAlias[3], out,
						outOff + 12);
		return 16;
	}

	/**
	 * The first six groups, 11 down to 6, update w2, w1, w0, w3 in that order; the last six, 5
	 * down to 0, update w3, w0, w1, w2.
	 */
	public final void encryptRounds(int w0, int w1, int w2, int w3,
			int[] out) {
		int half;
		for (int round = half = 0; round < 6; round = half) {
			// half 0 selects group 11 (index 44) and half 5 selects group 6 (index 24).
			int k = (11 - half)
					* 4;
			w2 ^= f1(
					w3, this.roundKeys[k],
					this.keyBits[k]);
			w1 ^= f2(w2,
							this.roundKeys[k
									+ 1],
							this.keyBits[k
									+ 1]);
			w0 ^= f3(w1,
					this.roundKeys[k + 2],
					this.keyBits[k + 2]);
			int rk = this.roundKeys[k + 3];
			int rc = this.keyBits[k + 3];
			half++;
			w3 ^= f1(
					w0, rk, rc);
		}
		int round;
		for (int k = round = 6; k < 12; k = round) {
			// round 6 selects group 5 (index 20) and round 11 selects group 0 (index 0).
			int k3 = (11 - round)
					* 4;
			w3 ^= f1(
					w0,
					this.roundKeys[k3 + 3],
					this.keyBits[k3 + 3]);
			w0 ^= f3(w1,
					this.roundKeys[k3 + 2],
					this.keyBits[k3 + 2]);
			w1 ^= f2(w2,
							this.roundKeys[k3
									+ 1],
							this.keyBits[k3
									+ 1]);
			int x = this.roundKeys[k3];
			int y = this.keyBits[k3];
			round++;
			w2 ^= f1(w3, x,
					y);
		}
		out[0] = w0;
		out[1] = w1;
		out[2] = w2;
		out[3] = w3;
	}

	@Override
	public int decryptBlock(byte[] input, int inOff, byte[] out,
			int outOff) {
		int[] words;
		int[] wordsAlias = words = new int[4];
		this.decryptRounds(
				readInt(input, inOff),
				readInt(input,
						inOff + 4),
				readInt(input,
						inOff + 8),
				readInt(input,
						inOff + 12),
				words);
		writeInt(words[0],
						out, outOff);
		writeInt(words[1],
						out, outOff + 4);
		writeInt(words[2],
						out, outOff + 8);
		writeInt(
						wordsAlias[3], out,
						outOff + 12);
		return 16;
	}

	/**
	 * The steps run with groups 0..5 in forward order, then groups 6..11 in reverse order. The
	 * first step therefore undoes the last step of encryption (group 0), and so on back to the
	 * start.
	 */
	public final void decryptRounds(int w0, int w1, int w2, int w3,
			int[] out) {
		int half;
		for (int round = half = 0; round < 6; round = half) {
			int k = half * 4;
			w2 ^= f1(
					w3, this.roundKeys[k],
					this.keyBits[k]);
			w1 ^= f2(w2,
							this.roundKeys[k
									+ 1],
							this.keyBits[k
									+ 1]);
			w0 ^= f3(w1,
					this.roundKeys[k + 2],
					this.keyBits[k + 2]);
			int rk = this.roundKeys[k + 3];
			int rc = this.keyBits[k + 3];
			half++;
			w3 ^= f1(
					w0, rk, rc);
		}
		int round;
		for (int k = round = 6; k < 12; k = round) {
			int k3 = round * 4;
			w3 ^= f1(
					w0,
					this.roundKeys[k3 + 3],
					this.keyBits[k3 + 3]);
			w0 ^= f3(w1,
					this.roundKeys[k3 + 2],
					this.keyBits[k3 + 2]);
			w1 ^= f2(w2,
							this.roundKeys[k3
									+ 1],
							this.keyBits[k3
									+ 1]);
			int x = this.roundKeys[k3];
			int y = this.keyBits[k3];
			round++;
			w2 ^= f1(w3, x,
					y);
		}
		out[0] = w0;
		out[1] = w1;
		out[2] = w2;
		out[3] = w3;
	}
}
