package com.aspose.email;

import com.aspose.email.internal.lang.CastHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * Represents a Base64 encoder.
 */
class Base64Encoder extends Base64Coder implements Cloneable
{
	private long bitBuffer;
	// Number of bytes in the bit buffer
	private int bufferCount;
	// Maximum number of 4-character groups on a line of output (0 means no line breaks).
	private int lineLength;
	// Number of 4-character groups written on the current line of output.
	private int linePosition;
	// Set when a line separator is still owed because the output buffer was full.
	private boolean finished;
	// Byte buffer to hold encoded octets when sending on partial writes.
	private byte[] encodeBuffer = new byte[4];
	// Current position in the encoded and line separator output buffer.
	private int encodeBufferPos;

	private int pendingPadCount;

	/**
	 * Initializes a new instance of the Base64Encoder class.
	 */
	public Base64Encoder()
	{
		this(76);
	}

	/**
	 * Initializes a new instance of the Base64Encoder class.
	 * 
	 * @param maxLineLength Maximum number of characters on a line of output.
	 */
	public Base64Encoder(int maxLineLength)
	{
		//       Note: The encoded stream contained only use Carriage Return followed by Line Feed (CRLF) to break the line.
		setLineLength(maxLineLength);
	}

	/**
	 * Sets the maximum line length in the base64 stream between line breaks.
	 * 
	 * @param value Maximum line length in characters; only 0 (no line breaks)
	 * and 76 are accepted
	 * 
	 * @throws ArgumentOutOfRangeException if the value is neither 0 nor 76
	 */
	public final void setLineLength(int value)
	{
		if (value != 0 && value != 76)
			throw new ArgumentOutOfRangeException(
					StringDecoder.decode(new byte[]{})
			);
		this.lineLength = value / 4;
	}

	@Override
	final Base64Coder copy()
	{
		Base64Encoder copy = (Base64Encoder)this.cloneObject();

		copy.encodeBuffer = CastHelper.asType(
			Array.boxing(encodeBuffer).deepClone(),
			byte[].class
		);

		copy.bitBuffer = this.bitBuffer;
		copy.bufferCount = this.bufferCount;
		copy.encodeBufferPos = this.encodeBufferPos;
		copy.pendingPadCount = this.pendingPadCount;

		return (Base64Coder)copy;
	}

	@Override
	final void convert(byte[] inArray, int inOffset, int inLength, byte[] outArray, int outOffset, int outLength, boolean endOfInput, ConvertResult result)
	{
		Base64Coder.validateArguments(inArray, inOffset, inLength, outArray, outOffset, outLength);

		result.setBytesUsed(inOffset);
		result.setBytesWritten(outOffset);

		if (this.pendingPadCount > 0)
		{
			int count = com.aspose.email.internal.numerics.IntMath.min(this.pendingPadCount,
					outLength);
			for (int i = 0; i < count; i++)
				outArray[outOffset++] = this.encodeBuffer[encodeBufferPos++];
			outLength -= count;
			this.pendingPadCount -= count;

			if (this.pendingPadCount > 0)
			{
				result.setBytesUsed(0);
				result.setBytesWritten(count);
				result.setCompleted(false);
				return;
			}

			this.linePosition++;
		}
		else if (this.bufferCount > 0)
		{
			while (bufferCount < 3 && inLength > 0)
			{
				this.bitBuffer = (this.bitBuffer << 8) | (inArray[inOffset++] & 0xFF);
				(this.bufferCount)++;
				inLength--;
			}

			if (this.bufferCount < 3 && !endOfInput)
			{
				result.setBytesUsed(inOffset - result.getBytesUsed());
				result.setBytesWritten(0);
				result.setCompleted(false);
				return;
			}

			encodeFinalQuad();
			this.encodeBufferPos = 0;

			while (outLength > 0 && this.pendingPadCount > 0)
			{
				outArray[outOffset++] = this.encodeBuffer[encodeBufferPos++];
				this.pendingPadCount--;
				outLength--;
			}

			if (this.pendingPadCount > 0)
			{
				result.setBytesUsed(inOffset - result.getBytesUsed());
				result.setBytesWritten(outOffset - result.getBytesWritten());
				result.setCompleted(false);
				return;
			}

			this.linePosition++;
		}

		if ((this.finished || (this.lineLength > 0 && this.linePosition >= this.lineLength)))
		{
			int[] intOutOffsetRef = new int[] { outOffset };
			int[] intOutLengthRef = new int[] { outLength };
			boolean writeLineSeparatorRef = !writeLineSeparator(outArray, intOutOffsetRef, intOutLengthRef);
			outOffset = intOutOffsetRef[0];
			outLength = intOutLengthRef[0];
			if (writeLineSeparatorRef)
			{
				// Not enough room for even a line ending
				result.setBytesUsed(inOffset - result.getBytesUsed());
				result.setBytesWritten(outOffset - result.getBytesWritten());
				result.setCompleted(false);
				return;
			}
		}

		while (true)
		{
			// Encode the current line into the output buffer
			int count = com.aspose.email.internal.numerics.IntMath.min((inLength / 3),
					(outLength / 4));
			if (this.lineLength > 0)
				count = com.aspose.email.internal.numerics.IntMath.min(count, this.lineLength - this.linePosition);
			if (count < 1)
			{
				if (outLength > 0 && inLength > 0)
				{
					// Begin reading a final partial quad into the bit buffer
					this.bitBuffer = 0;
					this.bufferCount = 0;

					while (bufferCount < 3 && inLength > 0)
					{
						this.bitBuffer = (this.bitBuffer << 8) | (inArray[inOffset++] & 0xFF);
						(this.bufferCount)++;
						inLength--;
					}

					if (this.bufferCount == 3 || endOfInput)
					{
						encodeFinalQuad();
						this.encodeBufferPos = 0;

						while (outLength > 0 && this.pendingPadCount > 0)
						{
							outArray[outOffset++] = this.encodeBuffer[encodeBufferPos++];
							this.pendingPadCount--;
							outLength--;
						}
					}
				}

				/*
				 * At the end of input, write a line separator if something has 
				 * already been written on the current line, or always when line 
				 * breaks are disabled.
				 */

				if (endOfInput && (this.linePosition > 0 || this.lineLength == 0))
				{
					int[] intOutOffset = new int[] { outOffset };
					int[] intOutLength = new int[] { outLength };
					writeLineSeparator(outArray, intOutOffset, intOutLength);
					outOffset = intOutOffset[0];
					outLength = intOutLength[0];
				}

				result.setBytesWritten(outOffset - result.getBytesWritten());
				result.setBytesUsed(inOffset - result.getBytesUsed());
				result.setCompleted(inLength == 0 && this.pendingPadCount == 0
						&& this.bufferCount <= 0 && !this.finished);
				return;

			}
			else
			{
				for (int i = 0; i < count; i++)
				{
					// Read the next data block into the bit buffer
					this.bitBuffer = (inArray[inOffset++] & 0xFF) << 16;
					this.bitBuffer |= (inArray[inOffset++] & 0xFF) << 8;
					this.bitBuffer |= (inArray[inOffset++] & 0xFF);

					int index = (int)(this.bitBuffer >> 18);
					outArray[outOffset++] = Base64Coder.Alphabet.ENCODE_TABLE[index];
					index = (int)((this.bitBuffer >> 12) & 0x3F);
					outArray[outOffset++] = Base64Coder.Alphabet.ENCODE_TABLE[index];
					index = (int)((this.bitBuffer >> 6) & 0x3F);
					outArray[outOffset++] = Base64Coder.Alphabet.ENCODE_TABLE[index];
					index = (int)(this.bitBuffer & 0x3F);
					outArray[outOffset++] = Base64Coder.Alphabet.ENCODE_TABLE[index];
				}

				inLength -= count * 3;
				outLength -= count * 4;
				if (this.lineLength > 0)
				{
					this.linePosition += count;
					if (this.linePosition >= this.lineLength)
					{
						if (outLength > 1)
						{
							// CR,LF
							outArray[outOffset++] = 0x0D;
							outArray[outOffset++] = 0x0A;
							outLength -= 2;
							this.linePosition = 0;
							continue;
						}
						else
						{
							// Not enough room for even a line ending
							this.finished = true;
							result.setBytesUsed(inOffset - result.getBytesUsed());
							result.setBytesWritten(outOffset - result.getBytesWritten());
							result.setCompleted(false);
							return;
						}
					}
				}
			}
		}
	}

	@Override
	final void reset()
	{
		this.pendingPadCount = 0;
		this.encodeBufferPos = 0;
		this.linePosition = 0;
		this.bufferCount = 0;

		this.bitBuffer = 0;
	}

	private void encodeFinalQuad()
	{
		if (this.bufferCount < 3)
		{
			this.bitBuffer = this.bitBuffer << 8 * (3 - this.bufferCount);
		}

		this.pendingPadCount = 0;
		while (this.bufferCount >= 0)
		{
			int index = (int)((this.bitBuffer >> (6 * (3 - this.pendingPadCount)) & 0x3F));
			encodeBuffer[this.pendingPadCount] = Base64Coder.Alphabet.ENCODE_TABLE[index];
			(this.bufferCount)--;
			this.pendingPadCount++;
		}
		while (this.pendingPadCount < 4)
			encodeBuffer[this.pendingPadCount++] = '=';
	}

	private boolean writeLineSeparator(byte[] outArray, int[] outOffset, int[] outLength)
	{
		if (outLength[0] > 1)
		{
			// CR,LF
			outArray[outOffset[0]++] = 0x0D;
			outArray[outOffset[0]++] = 0x0A;
			this.linePosition = 0;
			outLength[0] -= 2;
			this.finished = false;
			return true;
		}
		this.finished = true;
		return false;
	}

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
