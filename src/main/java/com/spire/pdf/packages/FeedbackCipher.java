package com.spire.pdf.packages;

/**
 * Output feedback mode driven by a pair of 32-bit counters, for 64-bit block ciphers.
 */
public class FeedbackCipher extends FilterStream
{
	private final BlockCipher cipher;
	private final int blockSize;
	private int index;
	public boolean needsSetup = true;
	public int counterA;
	public int counterB;

	private byte[] initialCounterBlock;
	private byte[] counterBlock;
	private byte[] keyBlock;

	/**
	 * Basic constructor.
	 *
	 * @param cipher
	 *            the block cipher to be used as the basis of the feedback
	 *            mode.
	 */
	public FeedbackCipher(BlockCipher cipher)
	{
		super(cipher);
		this.cipher = cipher;
		blockSize = cipher.getBlockSize();

		if (blockSize != 8)
		{
			throw new IllegalArgumentException(ResourceHolder.decryptString(""));
		}

		initialCounterBlock = new byte[cipher.getBlockSize()];
		counterBlock = new byte[cipher.getBlockSize()];
		keyBlock = new byte[cipher.getBlockSize()];
	}


	/**
	 * Initialise the cipher and, possibly, the initialisation vector (IV).
	 * An IV shorter than the block is padded with leading zeros.
	 *
	 * @param forEncryption
	 *            if true the cipher is initialised for encryption, if
	 *            false for decryption.
	 * @param params
	 *            the key and other data required by the cipher.
	 * @exception java.lang.IllegalArgumentException
	 *                if the params argument is inappropriate.
	 */
	@Override
	public void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException
	{
		needsSetup = true;
		counterA = 0;
		counterB = 0;

		if (params instanceof ByteSlice3)
		{
			ByteSlice3 ivParam = (ByteSlice3)params;
			byte[] iv = ivParam.getData();

			if (iv.length < initialCounterBlock.length)
			{
				// prepend the supplied IV with zeros
				System.arraycopy(iv, 0, initialCounterBlock, initialCounterBlock.length - iv.length, iv.length);

				int i, j;
				for (i = 0, j = initialCounterBlock.length - iv.length; i < j; i++)
				{
					initialCounterBlock[i] = 0;
				}
			}
			else
			{
				System.arraycopy(iv, 0, initialCounterBlock, 0, initialCounterBlock.length);
			}

			reset();

			// if null it's an IV change only.
			if (ivParam.getSource() != null)
			{
				cipher.init(true, ivParam.getSource());
			}
		}
		else
		{
			reset();

			// if it's null, key is to be reused.
			if (params != null)
			{
				cipher.init(true, params);
			}
		}
	}


	@Override
	public String getAlgorithmName()
	{
		return cipher.getAlgorithmName() + CipherNames.getSuffix("");
	}


	@Override
	public int getBlockSize()
	{
		return blockSize;
	}


	/**
	 * Performs an operation on the input byte array to produce the output
	 * byte array.
	 *
	 * @param in
	 *            the input data
	 * @param inOff
	 *            the offset start from offset
	 * @param out
	 *            the output data
	 * @param outOff
	 *            the offset start from offset
	 * @return returns the output size (blockSize)
	 * @throws BufferException
	 * @throws java.lang.IllegalStateException
	 */
	@Override
	public int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws BufferException, IllegalStateException
	{
		processBytes(in, inOff, blockSize, out, outOff);
		return blockSize;
	}


	private int readLittleEndianInt(byte[] bytes, int offset)
	{
		return (bytes[offset + 3] << 24 & 0xff000000) + (bytes[offset + 2] << 16 & 0x00ff0000) + (bytes[offset + 1] << 8 & 0x0000ff00)
				+ (bytes[offset] & 0xff);
	}


	private void writeLittleEndianInt(int val, byte[] out, int outOff)
	{
		out[outOff + 3] = (byte)(val >>> 24);
		out[outOff + 2] = (byte)(val >>> 16);
		out[outOff + 1] = (byte)(val >>> 8);
		out[outOff] = (byte)val;
	}


	/**
	 * Processes one byte from the byte array
	 * 
	 * @param in
	 *            one byte
	 */
	@Override
	public byte processByte(byte in)
	{
		// current byte index == 0
		if (index == 0)
		{
			// not setup?
			if (needsSetup)
			{
				needsSetup = false;

				cipher.processBlock(counterBlock, 0, keyBlock, 0);
				counterA = readLittleEndianInt(keyBlock, 0);
				counterB = readLittleEndianInt(keyBlock, 4);
			}

			// advance the counters (counterA fills the first four bytes, counterB the next four)
			counterA += 0x01010101;
			counterB += 0x01010104;

			// update the overall counter block
			writeLittleEndianInt(counterA, counterBlock, 0);
			writeLittleEndianInt(counterB, counterBlock, 4);

			cipher.processBlock(counterBlock, 0, keyBlock, 0);
		}

		// XOR the next byte with the keystream

		byte out = (byte)(keyBlock[index++] ^ in);

		// keystream block used up: start over at its first byte
		if (index == blockSize)
		{
			index = 0;

			// shift the counter block and append the keystream block
			System.arraycopy(counterBlock, blockSize, counterBlock, 0, counterBlock.length - blockSize);
			System.arraycopy(keyBlock, 0, counterBlock, counterBlock.length - blockSize, blockSize);
		}

		return out;
	}


	/**
	 * Reset the feedback vector back to the IV and reset the underlying.
	 */
	@Override
	public void reset()
	{
		needsSetup = true;
		counterA = 0;
		counterB = 0;

		System.arraycopy(
				initialCounterBlock, 0,
				counterBlock, 0,
				initialCounterBlock.length);
		index = 0;
		cipher.reset();
	}

	public static final int COUNTER_INIT_A = 0x01010101;
	public static final int COUNTER_INIT_B = 0x01010101 + 3;
}
