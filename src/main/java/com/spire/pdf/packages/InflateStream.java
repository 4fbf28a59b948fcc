/*
 * Expands run-length coded input on demand. The constructor reads the first chunk of compressed
 * bytes, and each read call writes decoded bytes into a caller buffer until it reaches the
 * requested end position or the input runs out. A control byte chooses either a run of literal
 * bytes or one byte repeated several times. When a run does not fit, its unwritten part is kept
 * (as saved literal bytes, or as a repeated byte with a count), and copyPending emits it at the
 * start of the next read before any new control byte is decoded. fillInput refills the shared
 * input buffer from the source, tracking the absolute position in totalRead.
 */
package com.spire.pdf.packages;

/**
 * Decodes run-length encoded data read from a stream.
 */
public class InflateStream 
{

	/**
	 * Input length
	 */
	private int inputLength;
	
	/**
	 * Remaining bytes
	 */
	private long remainingBytes;
	
	/**
	 * Last byte
	 */
	private byte lastByte;
	
	/**
	 * Pending buffer
	 */
	private byte[] pendingBuffer;
	
	/**
	 * Total read
	 */
	private long totalRead;
	
	/**
	 * State: 0 none pending, 1 pending literal bytes, 2 pending repeated byte.
	 */
	private int state;

	/**
	 * Pending remaining
	 */
	private int pendingRemaining;

	/**
	 * Source
	 */
	private final OffsetStream source;

	/**
	 * Input position
	 */
	private int inputPos;

	/**
	 * Pending pos
	 */
	private int pendingPos;

	/**
	 * Input buffer
	 */
	private final byte[] inputBuffer;

	/**
	 * Copies bytes left over from the previous read into the buffer.
	 */
	private void copyPending(byte[] buffer, int[] offset, int count)
	{
		// offset is passed as a one-element array so the advanced position is visible to read.
		// count is an end index, so count - offset[0] is the free space left.
		boolean val1 = this.state == 1;
		
		if(val1)
		{
			count = MathExtensions.min(count - offset[0], this.pendingBuffer.length - this.pendingPos);
			
			for (int i = 0; i < count; ++offset[0], ++this.pendingPos, i++)
			{
				buffer[offset[0]] = this.pendingBuffer[this.pendingPos];
			}
			
			val1 = (this.pendingBuffer.length - this.pendingPos) == 0;
			
			if(val1)
			{
				// Once every saved literal byte is emitted, state returns to 0 and the buffer is
				// released, so read resumes decoding.
				this.state = 0;
				this.pendingBuffer = null;
			}
		}
		else
		{
			boolean val2 = this.state == 2;
			
			if(val2)
			{
				count = MathExtensions.min(count - offset[0],this.pendingRemaining);
				for (int i = 0; i<count; i++)
				{
					buffer[(offset[0]++)] = this.lastByte;
				}
				
				
				// A repeat of 5 with only 2 free slots writes 2 bytes and leaves pendingRemaining
				// at 3 for the next call.
				this.pendingRemaining -= count;
				
				if(this.pendingRemaining == 0)
				{
					this.state = 0;
				}
			}
		}
	}

	/**
	 * Instantiates a new inflate stream.
	 *
	 * @param source the source
	 * @param compressedSize the compressed size
	 */
	public InflateStream(OffsetStream source, long compressedSize)
	{
		this.state = 0;
		this.source = source;
		this.remainingBytes = compressedSize;

		// The input buffer is sized to the whole compressed length, which also caps each later
		// refill.
		this.inputBuffer = ArrayHelper2.allocateByteArray(compressedSize);
		this.inputLength = source.read(inputBuffer);
		// totalRead keeps the source position after this first read so that fillInput can seek
		// back there before each refill.
		this.totalRead = source.getPosition();
	}

	/**
	 * Reads decoded bytes into the buffer.
	 *
	 * @param buffer the buffer
	 * @param offset the offset
	 * @param maximum the maximum
	 * @return the offset after the last byte written
	 */
	public int read(byte[] buffer, int offset, int maximum)
	{
		int[] val1 = new int[1];
		int i;
		
		// maximum is an end index into buffer, not a count: with offset 10 and maximum 16, at most
		// 6 bytes are written.
		maximum = MathExtensions.min(maximum,buffer.length);
		val1[0] = offset;
		
		copyPending(buffer,val1,maximum);
		
		offset = val1[0];
		
		// New control bytes are decoded only once copyPending has emptied any pending run;
		// otherwise the call returns with just the pending bytes.
		boolean val2 = this.state == 0;
		
		if(val2)
		{
			while(offset < maximum&&this.inputLength > 0)
			{
				boolean continueloop = true;
				if(this.inputPos == this.inputLength)
				{
					this.fillInput();
				}
				
				byte input=this.inputBuffer[this.inputPos++];
				int intput = VariantConverter.toInt(input,6);
				// A control value c above 127 repeats the next byte 257 - c times, so c = 254
				// gives 3 copies.
				if(intput > 127)
				{
					i = 257 - VariantConverter.toInt(input,6);
					if(this.inputPos == this.inputLength)
					{
						this.fillInput();
					}
					input = this.inputBuffer[this.inputPos++];
					
					int inputi = MathExtensions.min(i, maximum - offset);
				

					for (int k = 0; k < inputi; ++k)
					{
						buffer[(offset++)] = input;
					}
					
					// The part of the repeat that does not fit is saved as lastByte and a count,
					// and read returns at once.
					int curLength = i - inputi;
					if(curLength > 0)
					{
						this.lastByte = input;
						this.pendingRemaining = curLength;
						this.state = 2;
						return offset;
					}
					continueloop = false;
				}
				if(continueloop)
				{
					// Otherwise c + 1 literal bytes follow, so c = 2 copies the next 3 bytes,
					// refilling input whenever the chunk is used up.
					i = VariantConverter.toInt(input,6) + 1;
					
					for (int j = 0; i>0; )
					{
						if(this.inputPos == this.inputLength)
						{
							this.fillInput();
						}
						int inputLength = this.inputLength - this.inputPos;
						inputLength = MathExtensions.min(inputLength, i);
						int inputLengthi = MathExtensions.min(inputLength, maximum - offset);
						for (int k = 0; k < inputLengthi; ++k)
						{
							buffer[(offset++)] = this.inputBuffer[(this.inputPos ++)];
						}
						

						i = i - inputLengthi;
						
						// When the caller buffer fills mid-run, the rest of the literal goes into
						// pendingBuffer. j counts the bytes saved so far, and the buffer is
						// created only on the first pass.
						if((i > 0)&&(maximum == offset))
						{
							if(j == 0)
							{
								this.pendingBuffer = new byte[i];
								this.pendingPos = 0;
								this.state = 1;
							}
							
							inputLength = (this.inputLength - this.inputPos);
							int inputLengthk = MathExtensions.min(inputLength, i);
							for (int k = j; k < j+inputLengthk; ++k)
							{
								this.pendingBuffer[(k)] = this.inputBuffer[(this.inputPos ++)];
							}
							j += inputLengthk;
							i -= inputLengthk;
						}
					
					}
				}
					

			}
			
			
		}

		return offset;
	}

	/**
	 * Fill input.
	 */
	private void fillInput()
	{
		// The chunk just consumed is subtracted first, so the next request is the smaller of what
		// remains and the buffer size. If nothing remains, more bytes were needed than the
		// compressed size holds, and decoding fails.
		this.remainingBytes -= this.inputLength;
		long var = MathExtensions.minLong(this.remainingBytes, ArrayUtil.wrap(this.inputBuffer).getLength());

		if(var <= 0)
		{
			throw new DecodeFailureException(StreamContext.decode(("")));
		}
		
		this.inputPos = 0;
		// Seeking to totalRead makes each refill continue exactly where the previous read of the
		// source ended.
		this.source.seekInternal(this.totalRead);

		this.inputLength = this.source.read(this.inputBuffer, 0, VariantConverter.toInt(var, 11));
		this.totalRead += this.inputLength;
		// A short read counts as a failure, since the decoder relies on getting the full requested
		// chunk.
		if(this.inputLength != var)
		{
			throw new DecodeFailureException(ErrorMessages.decode(("")));
		}
	}
}
