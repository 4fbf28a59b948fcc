/*
 * Runs a block cipher in cipher feedback mode: each input block is XORed with the underlying
 * cipher's output for a feedback register, and the register is then refilled with ciphertext.
 * processBlock picks encryptBlocks or decryptBlocks by the flag set in init. The two share one
 * keystream schedule and differ only in whether the register takes output or input bytes. The
 * first block after reset uses a whole keystream block, and later blocks work on a register
 * shifted by two bytes.
 */
package com.spire.pdf.packages;

public class CfbCipher implements BlockCipher
{
	private BlockCipher underlying;
	private int blockSize;
	private byte[] initialVector;
	private byte[] feedbackRegister;
	private byte[] keyStream;
	private boolean encrypting;
	/**
	 * Counts bytes processed since reset in whole blocks: 0 before the first block, blockSize
	 * after it, then 2 * blockSize from the third block on, because the branch for later blocks
	 * never adds to it.
	 */
	private int bufferedBytes;


	@Override
	public String getAlgorithmName()
	{
		return underlying.getAlgorithmName() + Offset.decodeString("");
	}


	@Override
	public int getBlockSize()
	{
		return underlying.getBlockSize();
	}


	@Override
	public void init(boolean encrypting, CipherParameters params) throws IllegalArgumentException
	{
		this.encrypting = encrypting;
		reset();
		// Feedback mode only runs the underlying cipher forward, so it is initialised for
		// encryption even when this instance decrypts.
		underlying.init(true, params);
	}


	@Override
	public void reset()
	{
		bufferedBytes = 0;
		System.arraycopy(initialVector, 0, feedbackRegister, 0, feedbackRegister.length);
		underlying.reset();
	}


	public BlockCipher getUnderlying()
	{
		return underlying;
	}


	public CfbCipher(BlockCipher cipher)
	{
		underlying = cipher;
		blockSize = underlying.getBlockSize();
		initialVector = new byte[blockSize];
		feedbackRegister = new byte[blockSize];
		keyStream = new byte[blockSize];
	}


	@Override
	public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws BufferException, IllegalStateException
	{
		return encrypting ? encryptBlocks(in, inOff, out, outOff) : decryptBlocks(in, inOff, out, outOff);
	}


	private byte xorWithKeyStream(byte val, int off)
	{
		return (byte)(keyStream[off] ^ val);
	}


	// After the first block the register is shifted by two bytes, so each later
	// block starts by finishing the feedback of the previous one.
	private int encryptBlocks(byte[] in, int inOff, byte[] out, int outOff) throws BufferException, IllegalStateException
	{
		int i;
		int limit;

		// Both buffers must hold a full block from their offsets, otherwise BufferException is
		// thrown before any state changes.
		if (inOff + blockSize > in.length)
		{
			throw new BufferException(MessageDecoder.decode(""));
		}

		if (outOff + blockSize > out.length)
		{
			throw new BufferException(Offset.decodeString(""));
		}

		// Steady state, e.g. blockSize 8: out[0] and out[1] use keyStream[6] and keyStream[7],
		// left unused by the previous call, and fill register[6..7]; the register is then
		// encrypted and out[2..7] use keyStream[0..5], refilling register[0..5].
		if (bufferedBytes > blockSize)
		{
			feedbackRegister[blockSize - 2] = out[outOff] = xorWithKeyStream(in[inOff], blockSize - 2);
			feedbackRegister[blockSize - 1] = out[outOff + 1] = xorWithKeyStream(in[inOff + 1], blockSize - 1);

			underlying.processBlock(feedbackRegister, 0, keyStream, 0);

			for (limit = 2; limit < blockSize; limit++)
			{
				feedbackRegister[limit - 2] = (byte)(out[outOff + limit] = xorWithKeyStream(in[inOff + limit], limit - 2));
			}
		}
		else if (bufferedBytes == 0)
		{
			underlying.processBlock(feedbackRegister, 0, keyStream, 0);

			for (i = 0; i < blockSize; i++)
			{
				feedbackRegister[i] = (byte)(out[outOff + i] = xorWithKeyStream(in[inOff + i], i));
			}

			bufferedBytes += blockSize;
		}
		else if (bufferedBytes == blockSize)
		{
			// Second block: out[0..1] use the encryption of the first ciphertext block; the
			// register then drops two bytes, appends those two, and is encrypted again for
			// out[2..].
			underlying.processBlock(feedbackRegister, 0, keyStream, 0);
			out[outOff + 0] = xorWithKeyStream(in[inOff + 0], 0);
			out[outOff + 1] = xorWithKeyStream(in[inOff + 1], 1);
			System.arraycopy(feedbackRegister, 2, feedbackRegister, 0, blockSize - 2);
			System.arraycopy(out, outOff, feedbackRegister, blockSize - 2, 2);
			underlying.processBlock(feedbackRegister, 0, keyStream, 0);

			for (limit = 2; limit < blockSize; limit++)
			{
				feedbackRegister[limit - 2] = (byte)(out[outOff + limit] = xorWithKeyStream(in[inOff + limit], limit - 2));
			}

			bufferedBytes += blockSize;
		}

		return blockSize;
	}


	private int decryptBlocks(byte[] in, int inOff, byte[] out, int outOff) throws BufferException, IllegalStateException
	{
		int i;
		int limit;
		byte byte1;

		if (inOff + blockSize > in.length)
		{
			throw new BufferException(Offset.decodeString(""));
		}

		if (outOff + blockSize > out.length)
		{
			throw new BufferException(MessageDecoder.decode(""));
		}

		// Same keystream positions as encryptBlocks, but the register takes the ciphertext, which
		// here is the input.
		if (bufferedBytes > blockSize)
		{
			byte1 = in[inOff + 0];
			feedbackRegister[blockSize - 2] = byte1;
			out[outOff + 0] = xorWithKeyStream(byte1, blockSize - 2);
			byte1 = in[inOff + 1];
			feedbackRegister[blockSize - 1] = byte1;
			out[outOff + 1] = xorWithKeyStream(byte1, blockSize - 1);
			underlying.processBlock(feedbackRegister, 0, keyStream, 0);

			for (limit = 2; limit < blockSize; limit++)
			{
				byte1 = in[inOff + limit];
				feedbackRegister[limit - 2] = byte1;
				out[outOff + limit] = xorWithKeyStream(byte1, limit - 2);
			}
		}
		else if (bufferedBytes == 0)
		{
			underlying.processBlock(feedbackRegister, 0, keyStream, 0);

			for (i = 0; i < blockSize; i++)
			{
				// The input byte goes into the register before out is written, so the register
				// keeps ciphertext even when in and out are the same array at the same offset.
				feedbackRegister[i] = in[inOff + i];
				out[outOff + i] = xorWithKeyStream(in[inOff + i], i);
			}

			bufferedBytes += blockSize;
		}
		else if (bufferedBytes == blockSize)
		{
			underlying.processBlock(feedbackRegister, 0, keyStream, 0);

			// Both input bytes are saved before out is written, for the same in-place case.
			byte byte0 = in[inOff + 0];
			byte1 = in[inOff + 1];
			out[outOff + 0] = xorWithKeyStream(byte0, 0);
			out[outOff + 1] = xorWithKeyStream(byte1, 1);

			System.arraycopy(feedbackRegister, 2, feedbackRegister, 0, blockSize - 2);
			feedbackRegister[blockSize - 2] = byte0;
			feedbackRegister[blockSize - 1] = (byte)byte1;
			underlying.processBlock(feedbackRegister, 0, keyStream, 0);

			for (limit = 2; limit < blockSize; limit++)
			{
				byte1 = in[inOff + limit];
				feedbackRegister[limit - 2] = byte1;
				out[outOff + limit] = xorWithKeyStream(byte1, limit - 2);
			}

			bufferedBytes += blockSize;
		}

		return blockSize;
	}
}
