/*
 * Implements a 128-bit block cipher over four 32-bit big-endian words. init loads a 16-byte key
 * and a direction flag, and processBlock checks the bounds and then runs one of two round routines
 * on the block. Each routine repeats key mixing, a round constant, word rotations and a bitwise
 * substitution for 16 rounds, then applies a final mix. The state, key and work arrays belong to
 * the instance and are overwritten on every call, so one instance must not process two blocks at
 * once.
 */
package com.spire.pdf.packages;

public class Block128Cipher
	implements BlockCipher
{

	public Block128Cipher()
	{
		ready = false;
	}

	@Override
    public String getAlgorithmName()
	{
		return StringUtils.unscramble("");
	}

	@Override
    public int getBlockSize()
	{
		return 16;
	}
	
	@Override
    public void reset()
	{
	}

	/**
	 * Reads the first 16 key bytes as four big-endian words; a key shorter than 16 bytes makes
	 * readWord index past its end.
	 */
	private void loadKey(byte keyBytes[])
	{
		key[0] = readWord(keyBytes, 0);
		key[1] = readWord(keyBytes, 4);
		key[2] = readWord(keyBytes, 8);
		key[3] = readWord(keyBytes, 12);
	}

	/**
	 * Uses only XOR, AND, NOT and a swap of words 0 and 3, so each bit position across the four
	 * words is transformed independently of the others.
	 */
	private void substitute(int words[])
	{
		words[1] ^= ~words[3] & ~words[2];
		words[0] ^= words[2] & words[1];
		int i = words[3];
		words[3] = words[0];
		words[0] = i;
		words[2] ^= words[0] ^ words[1] ^ words[3];
		words[1] ^= ~words[3] & ~words[2];
		words[0] ^= words[2] & words[1];
	}

	private void rotateWords(int words[])
	{
		words[1] = rotateLeft(words[1], 31);
		words[2] = rotateLeft(words[2], 27);
		words[3] = rotateLeft(words[3], 30);
	}

	/**
	 * Folds words 0 and 2 into words 1 and 3, XORs in the round key, then folds words 1 and 3 back
	 * into words 0 and 2; each fold XORs a value with its rotations by 8 and 24 bits.
	 */
	private void keyMix(int words[], int roundKey[])
	{
		int i = words[0] ^ words[2];
		int j = i ^ (rotateLeft(i, 8) ^ rotateLeft(i, 24));
		words[1] ^= j;
		words[3] ^= j;
		for(int k = 0; k < 4; k++)
			words[k] ^= roundKey[k];

		int l = words[1] ^ words[3];
		int i1 = l ^ (rotateLeft(l, 8) ^ rotateLeft(l, 24));
		words[0] ^= i1;
		words[2] ^= i1;
	}

	private void linearTransform(int words[])
	{
		words[1] = rotateLeft(words[1], 1);
		words[2] = rotateLeft(words[2], 5);
		words[3] = rotateLeft(words[3], 2);
	}

	private int encryptBlock(byte input[], int i, byte output[], int j)
	{
		state[0] = readWord(input, i);
		state[1] = readWord(input, i + 4);
		state[2] = readWord(input, i + 8);
		state[3] = readWord(input, i + 12);
		// The working key is derived from a copy, so key stays as loaded and every later block
		// starts from the same words.
		System.arraycopy(key, 0, work, 0, key.length);
		int k = 16;
		keyMix(work, zeros);
		while(k > 0) 
		{
			keyMix(state, work);
			state[0] ^= roundConstants[k];
			linearTransform(state);
			substitute(state);
			rotateWords(state);
			k--;
		}
		keyMix(state, work);
		state[0] ^= roundConstants[k];
		writeWord(state[0], output, j);
		writeWord(state[1], output, j + 4);
		writeWord(state[2], output, j + 8);
		writeWord(state[3], output, j + 12);
		return 16;
	}

	private int decryptBlock(byte input[], int i, byte output[], int j)
	{
		state[0] = readWord(input, i);
		state[1] = readWord(input, i + 4);
		state[2] = readWord(input, i + 8);
		state[3] = readWord(input, i + 12);
		// This routine mixes with the loaded key directly and counts the round index upward to 16,
		// while encryptBlock counts it down to 0.
		int k = 0;
		for(; k < 16; k++)
		{
			state[0] ^= roundConstants[k];
			keyMix(state, key);
			linearTransform(state);
			substitute(state);
			rotateWords(state);
		}

		state[0] ^= roundConstants[k];
		keyMix(state, key);
		writeWord(state[0], output, j);
		writeWord(state[1], output, j + 4);
		writeWord(state[2], output, j + 8);
		writeWord(state[3], output, j + 12);
		return 16;
	}

	/**
	 * Any parameter type other than KeyParameter is rejected with its class name in the message,
	 * and the previous key and flag stay in place.
	 */
	@Override
    public void init(boolean flag, CipherParameters cipherparameters)
	{
		if(cipherparameters instanceof KeyParameter)
		{
			encrypting = flag;
			ready = true;
			loadKey((((KeyParameter)cipherparameters).getKey()));
		} else
		{
			throw new IllegalArgumentException(ExceptionMessages.unscramble("") + cipherparameters.getClass().getName());
		}
	}

	@Override
    public int processBlock(byte input[], int i, byte output[], int j)
	{
		// Both offsets need 16 bytes of room; for example, a 32-byte input accepts an offset of at
		// most 16.
		if(!ready)
			throw new IllegalStateException(getAlgorithmName() + StringUtils.unscramble(""));
		if(i + 16 > input.length)
			throw new DataLengthException(ExceptionMessages.unscramble(""));
		if(j + 16 > output.length)
			throw new OutputLengthException(StringUtils.unscramble(""));
		// The flag stored by init picks which of the two block routines runs.
		if(encrypting)
			return decryptBlock(input, i, output, j);
		else
			return encryptBlock(input, i, output, j);
	}

	private int rotateLeft(int i, int j)
	{
		// Java masks shift counts to five bits, so a shift of 0 makes both halves the input and
		// returns it unchanged.
		return i << j | i >>> 32 - j;
	}

	private int readWord(byte input[], int i)
	{
		// The first byte is sign-extended, but shifting it by 24 pushes the extra sign bits out of
		// the int, so it needs no mask.
		int j = input[i] << 24;
		j |= (input[++i] & 255) << 16;
		j |= (input[++i] & 255) << 8;
		j |= input[++i] & 255;
		return j;
	}

	private void writeWord(int i, byte output[], int j)
	{
		output[j++] = (byte)(i >>> 24);
		output[j++] = (byte)(i >>> 16);
		output[j++] = (byte)(i >>> 8);
		output[j] = (byte)i;
	}

	private static final int BLOCK_SIZE = 16;
	private static final int zeros[] = {
		0, 0, 0, 0
	};
	private static final int roundConstants[] = new int[0];
	private int state[];
	private int key[];
	private int work[];
	private boolean ready;
	private boolean encrypting;

	{
		state = new int[4];
		key = new int[4];
		work = new int[4];
	}
}
