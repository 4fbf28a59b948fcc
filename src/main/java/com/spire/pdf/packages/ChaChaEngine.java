/*
 * Produces ChaCha keystream blocks from the 16-word state inherited from Salsa20Engine, laid out
 * as constants in words 0–3, key in 4–11, a 64-bit block counter in 12–13 and an 8-byte nonce in
 * 14–15. initialize fills that layout, and nextBlock runs chaChaCore over it into keyStreamWords,
 * then serializes the result. nextBlock never moves the counter, so the counter methods must be
 * called between blocks to step it.
 */
package com.spire.pdf.packages;

/**
 * Implementation of the ChaCha stream cipher.
 */
public class ChaChaEngine extends Salsa20Engine
{
	
	public ChaChaEngine(final int rounds)
	{
		super(rounds);
	}

	public ChaChaEngine()
	{
	}

	@Override
	public void decrementCounter()
	{
		// Both halves of the counter at zero means it is already at its minimum, so decrementing
		// would wrap.
		if ((state[12] == 0) && (state[13] == 0))
		{
			throw new IllegalStateException(MessageCatalog4.getMessage(""));
		}

		state[12]--;

		// Borrow: the low word reaching -1 means it wrapped from 0, e.g. (low 0, high 1) becomes
		// (low 0xffffffff, high 0).
		if (state[12] == -1)
		{
			state[13]--;                          
		}
	}

	@Override
	public String describe()
	{
		return (MessageCatalog4.getMessage("") + rounds);
	}

	@Override
	public void nextBlock(final byte[] buffer)
	{
		chaChaCore(rounds, state, keyStreamWords);
		// keyStreamWords holds 16 words (chaChaCore rejects any other length), so this writes 64
		// bytes and buffer must hold at least that many.
		ByteOrderUtil.writeIntArrayLittleEndian(keyStreamWords, buffer, 0);
	}

	@Override
	public void incrementCounter()
	{
		state[12]++;

		// Carry: the low word reaching 0 means it wrapped from 0xffffffff, e.g. (low -1, high 0)
		// becomes (low 0, high 1).
		if (state[12] == 0)
		{
			state[13]++;
		}
	}

	@Override
	public void initialize(final byte[] key, final byte[] nonce)
	{
		// A null key keeps the key and constants already in the state and replaces only the nonce.
		if (key != null)
		{
			if (key.length != 16 && key.length != 32)
			{
				throw new IllegalArgumentException(describe() + MessageCatalog4.getMessage(""));
			}

			state[4] = ByteOrderUtil.readIntLittleEndian(key, 0);
			state[5] = ByteOrderUtil.readIntLittleEndian(key, 4);
			state[6] = ByteOrderUtil.readIntLittleEndian(key, 8);
			state[7] = ByteOrderUtil.readIntLittleEndian(key, 12);

			final byte[] constant;
			final int offset;

			if (key.length == 32)
			{
				constant = CONSTANT_32;
				offset = 16;
			}
			else
			{
				constant = CONSTANT_16;
				// A 16-byte key is read twice from offset 0, so words 8–11 repeat words 4–7.
				offset = 0;
			}

			state[8] = ByteOrderUtil.readIntLittleEndian(key, offset);
			state[9] = ByteOrderUtil.readIntLittleEndian(key, offset + 4);
			state[10] = ByteOrderUtil.readIntLittleEndian(key, offset + 8);
			state[11] = ByteOrderUtil.readIntLittleEndian(key, offset + 12);
			state[0] = ByteOrderUtil.readIntLittleEndian(constant, 0);
			state[1] = ByteOrderUtil.readIntLittleEndian(constant, 4);
			state[2] = ByteOrderUtil.readIntLittleEndian(constant, 8);
			state[3] = ByteOrderUtil.readIntLittleEndian(constant, 12);
		}

		// Only the first 8 bytes of nonce are read, so it must be at least that long.
		state[14] = ByteOrderUtil.readIntLittleEndian(nonce, 0);
		state[15] = ByteOrderUtil.readIntLittleEndian(nonce, 4);
	}

	@Override
	public long getCounter()
	{
		// Masking stops the low word's sign from spreading into the high half, e.g. state[12] = -1
		// and state[13] = 0 gives 4294967295, not -1.
		return (((long) state[13]) << 32) | ((long)state[12] & 0xffffffffL);
	}

	@Override
	public void resetCounter()
	{
		state[12] = state[13] = 0;
	}

	/**
	 * ChaCha function
	 *
	 * @param rounds number of ChaCha rounds (must be an even number)
	 * @param input input state
	 * @param x  output block
	 */
	public static void chaChaCore(final int rounds, final int[] input, final int[] x) 
	{	
		if (input.length != 16)
		{
			throw new IllegalArgumentException();
		}

		if (x.length != 16)
		{
			throw new IllegalArgumentException();
		}
		if (rounds % 2 != 0)
		{
			throw new IllegalArgumentException(MessageCatalog4.getMessage(""));
		}

		int x00 = input[ 0];
		int x01 = input[ 1];
		int x02 = input[ 2];
		int x03 = input[ 3];
		int x04 = input[ 4];
		int x05 = input[ 5];
		int x06 = input[ 6];
		int x07 = input[ 7];
		int x08 = input[ 8];
		int x09 = input[ 9];
		int x10 = input[10];
		int x11 = input[11];
		int x12 = input[12];
		int x13 = input[13];
		int x14 = input[14];
		int x15 = input[15];

		// Each pass does a column round and then a diagonal round, which is why rounds must be
		// even, e.g. 20 rounds give 10 passes.
		for (int i = rounds; i > 0; i -= 2)
		{
			x00 += x04;
			x12 = rotateLeft(x12 ^ x00, 16);
			x08 += x12;
			x04 = rotateLeft(x04 ^ x08, 12);
			x00 += x04;
			x12 = rotateLeft(x12 ^ x00, 8);
			x08 += x12;
			x04 = rotateLeft(x04 ^ x08, 7);
			x01 += x05;
			x13 = rotateLeft(x13 ^ x01, 16);
			x09 += x13;
			x05 = rotateLeft(x05 ^ x09, 12);
			x01 += x05;
			x13 = rotateLeft(x13 ^ x01, 8);
			x09 += x13;
			x05 = rotateLeft(x05 ^ x09, 7);
			x02 += x06;
			x14 = rotateLeft(x14 ^ x02, 16);
			x10 += x14;
			x06 = rotateLeft(x06 ^ x10, 12);
			x02 += x06;
			x14 = rotateLeft(x14 ^ x02, 8);
			x10 += x14;
			x06 = rotateLeft(x06 ^ x10, 7);
			x03 += x07;
			x15 = rotateLeft(x15 ^ x03, 16);
			x11 += x15;
			x07 = rotateLeft(x07 ^ x11, 12);
			x03 += x07;
			x15 = rotateLeft(x15 ^ x03, 8);
			x11 += x15;
			x07 = rotateLeft(x07 ^ x11, 7);
			// Second half of the pass: quarter rounds along the diagonals (0,5,10,15),
			// (1,6,11,12), (2,7,8,13), (3,4,9,14).
			x00 += x05;
			x15 = rotateLeft(x15 ^ x00, 16);
			x10 += x15;
			x05 = rotateLeft(x05 ^ x10, 12);
			x00 += x05;
			x15 = rotateLeft(x15 ^ x00, 8);
			x10 += x15;
			x05 = rotateLeft(x05 ^ x10, 7);
			x01 += x06;
			x12 = rotateLeft(x12 ^ x01, 16);
			x11 += x12;
			x06 = rotateLeft(x06 ^ x11, 12);
			x01 += x06;
			x12 = rotateLeft(x12 ^ x01, 8);
			x11 += x12;
			x06 = rotateLeft(x06 ^ x11, 7);
			x02 += x07;
			x13 = rotateLeft(x13 ^ x02, 16);
			x08 += x13;
			x07 = rotateLeft(x07 ^ x08, 12);
			x02 += x07;
			x13 = rotateLeft(x13 ^ x02, 8);
			x08 += x13;
			x07 = rotateLeft(x07 ^ x08, 7);
			x03 += x04;
			x14 = rotateLeft(x14 ^ x03, 16);
			x09 += x14;
			x04 = rotateLeft(x04 ^ x09, 12);
			x03 += x04;
			x14 = rotateLeft(x14 ^ x03, 8);
			x09 += x14;
			x04 = rotateLeft(x04 ^ x09, 7);
		}

		// Adding the input words back makes the block function one-way; without it the rounds
		// could be run backwards from the output to recover the key.
		x[ 0] = x00 + input[ 0];
		x[ 1] = x01 + input[ 1];
		x[ 2] = x02 + input[ 2];
		x[ 3] = x03 + input[ 3];
		x[ 4] = x04 + input[ 4];
		x[ 5] = x05 + input[ 5];
		x[ 6] = x06 + input[ 6];
		x[ 7] = x07 + input[ 7];
		x[ 8] = x08 + input[ 8];
		x[ 9] = x09 + input[ 9];
		x[10] = x10 + input[10];
		x[11] = x11 + input[11];
		x[12] = x12 + input[12];
		x[13] = x13 + input[13];
		x[14] = x14 + input[14];
		x[15] = x15 + input[15];
		
	}

}
