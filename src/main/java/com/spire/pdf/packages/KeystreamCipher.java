/*
 * Produces a byte keystream from two 1024-word tables and XORs it with data. init takes the key,
 * and optionally an IV, then calls setupKey, which expands them into the tables and runs a
 * warm-up. After that, step yields one 32-bit word per call. nextKeystreamByte hands that word out
 * one byte at a time, and processBytes and returnByte XOR input bytes with it. Because the stream
 * position carries over between calls, the byte order of all calls decides the result, and
 * processBytes throws IllegalStateException before init.
 */
package com.spire.pdf.packages;

public class KeystreamCipher implements BlockCipher8
{
	private byte[] iv;

	/**
	 * One of two state tables; step updates one of them per call and reads the other through its
	 * four 256-word quarters.
	 */
	private int[] tableP = new int[1024];

	private int[] tableQ;

	/**
	 * Position in a 2048-step cycle: 0 to 1023 update tableP, 1024 to 2047 update tableQ.
	 */
	private int counter;

	/**
	 * Holds the four bytes of the last keystream word; bufferPosition 0 means a fresh word is due.
	 */
	private byte[] keystreamBuffer;

	private int bufferPosition;

	private boolean initialised;

	private byte[] key;


	private static int rotateRight(int value, int distance)
	{
		return value >>> distance | value << -distance;
	}

	@Override
	public void init(boolean encrypt, CipherParameters params) throws IllegalArgumentException
	{
		CipherParameters sourceParams = params;
		CipherParameters streamParams = params;
		// A ByteSlice3 carries the IV beside the key parameters; anything else leaves the IV
		// empty, which setupKey rejects because it needs at least 16 IV bytes.
		if (params instanceof ByteSlice3)
		{
			iv = ((ByteSlice3) params).getData();
			streamParams = ((ByteSlice3) params).getSource();
			sourceParams = streamParams;
		}
		else
		{
			iv = new byte[0];
		}
		if (sourceParams instanceof KeyParameter)
		{
			key = ((KeyParameter) streamParams).getKey();
			setupKey();
			initialised = true;
			return;
		}
		throw new IllegalArgumentException(new StringBuilder().insert(
				0,
				StringDecoder.decode("")).append(params.getClass().getName()).toString());
	}

	private byte nextKeystreamByte()
	{
		if (bufferPosition == 0)
		{
			int word = step();
			// Bytes go out low byte first, so the word 0x04030201 yields 1, 2, 3, 4.
			keystreamBuffer[0] = (byte) (word & 0xFF);
			word >>= 8;
			keystreamBuffer[1] = (byte) (word & 0xFF);
			word >>= 8;
			keystreamBuffer[2] = (byte) (word & 0xFF);
			keystreamBuffer[3] = (byte) (word >> 8 & 0xFF);
		}
		byte result = keystreamBuffer[bufferPosition];
		bufferPosition = bufferPosition + 1 & 3;
		return result;
	}

	private int step()
	{
		// index - k & 0x3FF wraps modulo 1024; for index 0, index - 10 gives 1014 and index - 1023
		// gives 1.
		int index = counter & 0x3FF;
		int output;
		if (counter < 1024)
		{
			tableP[index] += tableP[index - 10 & 0x3FF] +
					(rotateRight(tableP[index - 3 & 0x3FF], 10) ^ rotateRight(
							tableP[index - 1023 & 0x3FF],
							23)) +
					tableQ[(tableP[index - 3 & 0x3FF] ^ tableP[index - 1023 & 0x3FF]) & 0x3FF];
			int word = tableP[index - 12 & 0x3FF];
			output = tableP[index] ^ tableQ[word & 0xFF] + tableQ[(word >> 8 & 0xFF) + 256] +
					tableQ[(word >> 16 & 0xFF) + 512] + tableQ[(word >> 24 & 0xFF) + 768];
		}
		else
		{
			tableQ[index] += tableQ[index - 10 & 0x3FF] +
					(rotateRight(tableQ[index - 3 & 0x3FF], 10) ^ rotateRight(
							tableQ[index - 1023 & 0x3FF],
							23)) +
					tableP[(tableQ[index - 3 & 0x3FF] ^ tableQ[index - 1023 & 0x3FF]) & 0x3FF];
			int word = tableQ[index - 12 & 0x3FF];
			output = tableQ[index] ^ tableP[word & 0xFF] + tableP[(word >> 8 & 0xFF) + 256] + tableP[
					(word >> 16 & 0xFF) + 512] + tableP[(word >> 24 & 0xFF) + 768];
		}
		// Wrapping at 2048 makes the two tables take turns in blocks of 1024 steps.
		counter = counter + 1 & 0x7FF;
		return output;
	}

	@Override
	public int processBytes(byte[] input, int inOff, int len, byte[] output, int outOff) throws DataLengthException
	{
		if (!initialised)
		{
			throw new IllegalStateException(new StringBuilder().insert(
					0,
					getAlgorithmName())
					.append(Unscrambler.xorText(""))
					.toString());
		}
		if (inOff + len > input.length)
		{
			throw new DataLengthException(StringDecoder.decode(""));
		}
		if (outOff + len > output.length)
		{
			throw new OutputLengthException(Unscrambler.xorText(""));
		}
		int i;
		// XOR makes encryption and decryption the same operation for a given keystream position.
		for (i = 0; i < len; i++)
		{
			int outIndex = outOff + i;
			byte encrypted = (byte) (input[inOff + i] ^ nextKeystreamByte());
			output[outIndex] = encrypted;
		}
		return len;
	}

	@Override
	public String getAlgorithmName()
	{
		return StringDecoder.decode("");
	}

	public KeystreamCipher()
	{
		super();
		this.tableQ = new int[1024];
		this.counter = 0;
		this.keystreamBuffer = new byte[4];
		this.bufferPosition = 0;
	}

	@Override
	public byte returnByte(byte input)
	{
		return (byte) (input ^ nextKeystreamByte());
	}

	private void setupKey()
	{
		// The key must be 16 or 32 bytes and the IV at least 16 bytes.
		if ((key.length != 32) && (key.length != 16))
		{
			throw new IllegalArgumentException(Unscrambler.xorText(""));
		}
		else if (iv.length < 16)
		{
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		else
		{
			if (key.length != 32)
			{
				// A 16-byte key is written twice to fill 32 bytes.
				byte[] expandedKey = new byte[32];
				System.arraycopy(key, 0, expandedKey, 0, key.length);
				System.arraycopy(key, 0, expandedKey, 16, key.length);
				key = expandedKey;
			}
			if (iv.length < 32)
			{
				// A shorter IV is filled up from its own start; a 20-byte IV gets its first 12
				// bytes appended.
				byte[] expandedIv = new byte[32];
				System.arraycopy(iv, 0, expandedIv, 0, iv.length);
				System.arraycopy(iv, 0, expandedIv, iv.length, expandedIv.length - iv.length);
				iv = expandedIv;
			}
			bufferPosition = 0;
			counter = 0;
			int[] words = new int[2560];
			int i;
			// Key bytes fill words 0 to 7 and IV bytes fill words 8 to 15, low byte first within
			// each word.
			for (i = 0; i < 32; i++)
			{
				words[i >> 2] |= (key[i] & 0xFF) << 8 * (i & 3);
			}
			for (i = 0; i < 32; i++)
			{
				words[(i >> 2) + 8] |= (iv[i] & 0xFF) << 8 * (i & 3);
			}
			// Each later word mixes words i-2, i-7, i-15 and i-16 with rotations and shifts, plus
			// its own index.
			for (i = 16; i < 2560; i++)
			{
				int prev2 = words[i - 2];
				int prev15 = words[i - 15];
				words[i] = (rotateRight(prev2, 17) ^ rotateRight(prev2, 19) ^ prev2 >>> 10) + words[i -
						7] + ( rotateRight(prev15, 7) ^ rotateRight(prev15, 18) ^ prev15 >>> 3) + words[i -
						16] + i;
			}
			// Only words 512 to 2559 become the tables; the first 512 serve only to feed the
			// expansion.
			System.arraycopy(words, 512, tableP, 0, 1024);
			System.arraycopy(words, 1536, tableQ, 0, 1024);
			// The 4096 warm-up steps run the cycle twice and discard their output before any
			// keystream is used.
			for (i = 0; i < 4096; i++)
			{
				step();
			}
			counter = 0;
		}
	}

	@Override
	public void reset()
	{
		// Rebuilds the tables from the stored key and IV, both already expanded, so the keystream
		// restarts from its first byte.
		setupKey();
	}

}
