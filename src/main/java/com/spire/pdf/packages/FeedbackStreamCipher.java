package com.spire.pdf.packages;

public class FeedbackStreamCipher {
	private BlockCipher cipher = null;

	/**
	* blockBytes = bitSize / 8
	*/
	private int blockBytes;
	/**
	* shiftRegister - the initial value from which feedbackBuffer is updated
	*/
	private byte[] shiftRegister;
	/**
	* feedbackBuffer - the register encrypted for each block; the output
	* bytes are shifted into its end.
	*/
	private byte[] feedbackBuffer;

	/**
	* cipherBuffer - the result of encrypting the feedbackBuffer
	*/
	private byte[] cipherBuffer;

	public String getAlgorithmName() {
		return cipher.getAlgorithmName() + PlcfCursor.decodeString("") + (blockBytes * 8);
	}

	public void setParameters(CipherParameters params)
			throws IllegalArgumentException {
		if (params instanceof ByteSlice3) {
			byte[] iv = ((ByteSlice3) params).getData();
			if (iv.length < shiftRegister.length) {
				System.arraycopy(iv, 0, shiftRegister, shiftRegister.length
						- iv.length, iv.length);
			} else {
				System.arraycopy(iv, 0, shiftRegister, 0,
						shiftRegister.length);
			}
			reset();
			cipher.init(true, ((ByteSlice3) params).getSource());
		} else {
			reset();
			cipher.init(true, params);
		}
	}

	public int getBlockSize() {
		return blockBytes;
	}

	/*
	 * Generate key stream
	 */
	public void generateKeyStream(byte[] result) {
		cipher.processBlock(feedbackBuffer, 0, result, 0);
	}

	/**
	 * @param cipher  - the block cipher to be used as the basis of feedback
	 * 				   mode.
	 * @param bitSize - number of bits in the feedback
	 */
	public FeedbackStreamCipher(BlockCipher cipher, int bitSize) {
		this.cipher = cipher;
		this.blockBytes = bitSize / 8;
		this.shiftRegister = new byte[cipher.getBlockSize()];
		this.feedbackBuffer = new byte[cipher.getBlockSize()];
		this.cipherBuffer = new byte[cipher.getBlockSize()];
	}

	public int processBlock(byte[] ib, int inOff,
							byte[] ob, int outOff)
							throws BufferLengthException, IllegalStateException {
		if ((inOff + blockBytes) > ib.length) {
			throw new BufferLengthException(ResourceStrings.decode(""));
		}

		if ((outOff + blockBytes) > ob.length) {
			throw new BufferLengthException(PlcfCursor.decodeString(""));
		}

		cipher.processBlock(feedbackBuffer, 0, cipherBuffer, 0);

		for (int i = 0; i < blockBytes; i++) {
			ob[outOff + i] = (byte) (cipherBuffer[i] ^ ib[inOff + i]);
		}

		/**
		 *
		 * shift the feedback buffer and append the output bytes
		 *
		*/
	
		System.arraycopy(feedbackBuffer, blockBytes, feedbackBuffer, 0,
				feedbackBuffer.length - blockBytes);

		System.arraycopy(ob, outOff, feedbackBuffer,
				feedbackBuffer.length - blockBytes, blockBytes);

		return blockBytes;
	}

	public void reset() {
		System.arraycopy(shiftRegister, 0, feedbackBuffer, 0,
				shiftRegister.length);
		cipher.reset();
	}
}
