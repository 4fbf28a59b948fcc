/*
 * Decodes Base64 text into bytes incrementally, keeping partial state across convert calls so
 * input and output can arrive in pieces. Characters are shifted six bits at a time into bitBuffer
 * until four (a quad) are counted, and then up to three bytes are emitted, fewer when '=' padding
 * was seen. If the output has no room for a full quad's bytes, they become pendingBytes and are
 * emitted at the start of the next call. reset clears this state, and copy clones it.
 */
package com.aspose.email;

class Base64Decoder extends Base64Coder implements Cloneable
{
	/**
	 * Grows left without masking; only its low 24 bits are read, one byte at a time at shifts of
	 * 16, 8 and 0.
	 */
	private long bitBuffer;
	private int shiftIndex;
	private int pendingBytes;
	private int quadCount;

	@Override
	final Base64Coder copy()
	{
		return (Base64Decoder)this.cloneObject();
	}

	@Override
	final void convert(byte[] inArray, int inOffset, int inLength, byte[] outArray, int outOffset, int outLength, boolean endOfInput, ConvertResult result)
	{
		Base64Coder.validateArguments(inArray, inOffset, inLength, outArray, outOffset, outLength);

		result.setBytesUsed(inOffset);
		result.setBytesWritten(outOffset);

		int stopIndex = inOffset + inLength;

		// Bytes left over from the previous call go out first; shiftIndex 0, 1, 2 selects the
		// high, middle and low byte.
		if (this.pendingBytes != 0)
		{
			int pendingOutLength = com.aspose.email.internal.numerics.IntMath.min(outLength,
					this.pendingBytes);
			for (int i = 0; i < pendingOutLength; i++)
			{
				outArray[outOffset++] = (byte)(this.bitBuffer >> (0x2 - this.shiftIndex) * 8);
				this.shiftIndex++;
			}
			outLength -= pendingOutLength;
			this.pendingBytes -= pendingOutLength;

			if (this.pendingBytes > 0)
			{
				result.setBytesUsed(0);
				result.setBytesWritten(pendingOutLength);
				result.setCompleted(false);
				return;
			}
		}

		int padCount = 0;
		while ((inOffset < stopIndex) || endOfInput)
		{
			while ((inOffset < stopIndex) && (this.quadCount < 4))
			{
				byte B = inArray[inOffset];

				// Table entries whose unsigned value is 64 or more are skipped without counting
				// toward the quad.
				if (B != '=' && ((B & 0xFF)) < Base64Coder.Alphabet.DECODE_TABLE.length)
				{
					byte value = Base64Coder.Alphabet.DECODE_TABLE[B & 0xFF];
					if ((value & 0xFF) < 64)
					{
						this.bitBuffer = (this.bitBuffer << 6) | (value & 0xFF);
						(this.quadCount)++;
					}
				}
				else if ((B & 0xFF) == 61)
				{
					this.bitBuffer = this.bitBuffer << 6;
					(this.quadCount)++;
					padCount++;
				}
				inOffset++;
			}

			// Needs room for three bytes. With padCount 1 it writes two bytes, and with padCount 2
			// it writes one.
			if (this.quadCount == 4 && outLength > 2)
			{
				outArray[outOffset] = (byte)(this.bitBuffer >> 16);
				outLength--;
				outOffset++;

				// Up to two '=' 
				if (padCount < 2)
				{
					outArray[outOffset] = (byte)(this.bitBuffer >> 8);
					outLength--;
					outOffset++;
				}

				if (padCount < 1)
				{
					outArray[outOffset] = (byte)(this.bitBuffer);
					outLength--;
					outOffset++;
				}

				padCount = 0;
				this.quadCount = 0;
				continue;
			}
			else if (this.quadCount == 4 || endOfInput)
			{
				// A short final group such as three characters is shifted left by 6 bits to fill a
				// quad, which gives 3 - 1 - 0 = 2 pending bytes.
				if (endOfInput && this.quadCount < 4)
				{
					this.bitBuffer = this.bitBuffer << (4 - this.quadCount) * 6;
				}

				this.pendingBytes = this.quadCount > padCount ? this.quadCount - 1 - padCount : 0;
				this.shiftIndex = 0;

				while (this.pendingBytes > 0 && outLength > 0)
				{
					outArray[outOffset++] = (byte)(this.bitBuffer >> (0x02 - this.shiftIndex) * 8);
					this.shiftIndex++;
					outLength--;
					this.pendingBytes--;
				}

				this.quadCount = 0;
			}
			break;
		}

		result.setBytesWritten(outOffset - result.getBytesWritten());
		result.setBytesUsed(inOffset - result.getBytesUsed());
		// The call is complete only if all input was read, no pending bytes remain and no partial
		// quad is held.
		result.setCompleted(inOffset == stopIndex && this.pendingBytes == 0 && this.quadCount == 0);
	}

	@Override
	final void reset()
	{
		this.pendingBytes = 0;
		this.shiftIndex = 0;
		this.bitBuffer = 0;
		this.quadCount = 0;
	}

	/**
	 * Object.clone copies the fields declared here, which are all primitives, so the copy shares
	 * none of this decoder's state.
	 */
	protected Object cloneObject()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			// Should be valid here
			throw new IllegalStateException(ex);
		}
	}
}
