/*
 * Computes a MAC by running input through the wrapped block cipher one block at a time, keeping up
 * to one block of pending bytes in buffer. read finishes the last block (zero-fill or padder),
 * processes it, copies the first blockSize bytes of the result and resets. setParameter clears
 * state and initialises the cipher for encryption.
 */
package com.spire.pdf.packages;

public class DigestBuffer implements MacEngine
{
	private BlockCipher cipher;
	private RandomizedBlockCipher padder;
	private int blockSize;
	private byte[] buffer;
	private byte[] block;
	private int count;

	public DigestBuffer(BlockCipher cipher, int outputSize, RandomizedBlockCipher padding)
	{
		// outputSize is in bits and must be whole bytes; 64 gives blockSize 8.
		if (outputSize % 8 != 0)
		{
			throw new IllegalArgumentException(ErrorMessages.getMessage(""));
		}
		else
		{
			this.cipher = new ChainedTransform(cipher);
			this.padder = padding;
			this.blockSize = outputSize / 8;
			block = new byte[cipher.getBlockSize()];
			buffer = new byte[cipher.getBlockSize()];
			count = 0;
		}
	}

	public DigestBuffer(BlockCipher cipher, int outputSize)
	{
		this(cipher, outputSize, null);
	}

	public DigestBuffer(BlockCipher cipher)
	{
		// The default MAC length is half the cipher block: a 16-byte block gives 64 bits, so 8
		// output bytes.
		this(cipher, cipher.getBlockSize() * 8 / 2, null);
	}

	public DigestBuffer(BlockCipher cipher, RandomizedBlockCipher padding)
	{
		this(cipher, cipher.getBlockSize() * 8 / 2, padding);
	}

	@Override
	public String getName()
	{
		return cipher.getAlgorithmName();
	}

	@Override
	public int available()
	{
		return blockSize;
	}

	@Override
	public void writeByte(byte input)
	{
		// A full buffer is processed only when another byte arrives, so the final block stays
		// pending for read to finish.
		if (count == buffer.length)
		{
			cipher.processBlock(buffer, 0, block, 0);
			count = 0;
		}

		buffer[count++] = input;
	}

	@Override
	public void write(byte[] input, int inOff, int len)
	{
		if (len < 0)
		{
			throw new IllegalArgumentException(ModeNameA.getMessage(""));
		}
		else
		{
			int blockSize = cipher.getBlockSize();
			int gapLen = (blockSize - count);
			// Only when input exceeds the free space is the buffer topped up and processed; whole
			// blocks then go straight from input, and the strict > keeps a last full block
			// buffered.
			if (len > gapLen)
			{
				System.arraycopy(input, inOff, buffer, count, gapLen);
				cipher.processBlock(buffer, 0, block, 0);
				count = 0;
				len -= gapLen;
				inOff += gapLen;
				while (len > blockSize)
				{
					cipher.processBlock(input, inOff, block, 0);
					len -= blockSize;
					inOff += blockSize;
				}
			}
			System.arraycopy(input, inOff, buffer, count, len);
			count += len;
		}

	}

	@Override
	public void reset()
	{
		 for (int i = 0; i < buffer.length; buffer[i++] = 0)
		 {
			 
		 }

		count = 0;
		cipher.reset();
	}

	@Override
	public int read(byte[] output, int offset)
	{
		int blockSize = cipher.getBlockSize();
		if (padder == null)
		{
			// Without a padder the tail is zero-filled up to a full block.
			while (count < blockSize)
			{
				buffer[count] = 0;
				++count;
			}
		}
		else
		{
			// A full pending block is processed first, so the padder gets an empty buffer to fill.
			if (count == blockSize)
			{
				cipher.processBlock(buffer, 0, block, 0);
				count = 0;
			}
			padder.processBlock(buffer, count);
		}

		cipher.processBlock(buffer, 0, block, 0);
		// outputSize must not exceed the cipher block size in bits, since only block's bytes are
		// copied.
		System.arraycopy(block, 0, output, offset, this.blockSize);
		reset();
		return this.blockSize;
	}

	@Override
	public void setParameter(CipherParameters params)
	{
		reset();
		cipher.init(true, params);
	}
}
