package com.spire.pdf.packages;

public class LzwEncoder extends LzwCodeWriter 
{	
	private final int bufferLimit;             //capacity of the block buffer.
	private static final int MAX_BLOCK_SIZE = 255;     //maximum block size (total)

	//number of bytes reserved for the block header at the start of the buffer.
	private int earlyChange = 1;

	private final byte[] buffer; //block data buffer.
	private int codeMask;      //mask for coded bytes.
	private int bitCount;      //number of bits of data in the queue.
	private int bitBuffer;     //bit queue.
	private int bufferPos;     //current position in the buffer.

	/** 
	The constructor.
	@param dst destination stream. 
	@param nBits number of bits required to encode this stream. */ 
	public LzwEncoder(final StreamBase dst, final int nBits, int earlyChange, int streamType) 
	{
		super(dst, nBits, streamType);
		this.earlyChange = earlyChange;
		this.buffer = new byte[MAX_BLOCK_SIZE + this.earlyChange];
		bufferPos = this.earlyChange;
		bufferLimit = buffer.length;
		codeMask = (1 << getCodeWidth()) - 1;
	}
	
	public LzwEncoder(final StreamBase dst, final int nBits) 
	{
	this(dst, nBits, 1, 0);
	}

	public byte[] getBuffer()
	{
		return buffer;
	}

	/** 
	Resets the code mask to the current code width. */ 
	@Override
	public void resetCodeWidth()
	{  
		codeMask = (1 << getCodeWidth()) - 1;
		super.resetCodeWidth();
	}

	/** 
	Writes the supplied symbol, managing the leftover bits left over from each writing, 
	the buffer contents, and the block headers. 
	@param value symbol to be written */ 
	@Override
	public void writeSymbol(final int value)
	{ 
		super.writeSymbol(value);
		putBits(getCurrentCode());

		if (bufferPos != earlyChange)              //check if still got data in the buffer.
		{               
			if (bitCount != 0)                         //check if we have any left over bits.
				if (bufferPos < bufferLimit)
				{ 
					//append the final bits to the buffer.
					buffer[bufferPos++] = VariantConverter.toByte((bitBuffer & 255), 9);
					writeBlockHeader(bufferPos - earlyChange);
				}
				else
				{  
					writeBlockHeader(bufferPos - earlyChange);
					flushBlock();
				} 
			else 
			{
				writeBlockHeader(bufferPos - earlyChange);
			}
		} 
		else if (bitCount != 0)                    //we do not have any data in the buffer but we have remaining bits.
			flushBlock();

		writeEndMarker();
		getOutput().writeCode(value);      //write the code.
	}
      
	/** 
	Writes the block header information into the start of the buffer. 
	@param size size of the block in bytes.*/
	public void writeBlockHeader(int size)
	{
		buffer[0] = VariantConverter.toByte(size, 9);
		getOutput().write(buffer, size + 1);
	}

	/** 
	 Flushes the block data. */      
	 private void flushBlock()
	 {
		 byte[] dst;
		 if (earlyChange > 0)
		 {
			 dst = new byte[2];
			 dst[0] = 1;
			 dst[1] = VariantConverter.toByte((int)(bitBuffer & 255), 9);
		 }
		 else
		 {
			 dst = new byte[1];
			 dst[0] = VariantConverter.toByte((int)(bitBuffer & 255), 9);
		 }
		 getOutput().write(dst, dst.length);
	 }

	 /** 
	Writes the block end marker i.e. zero length block. */ 
	public void writeEndMarker()
	{
		getOutput().write(new byte[1], 1);
	}


	/** 	
	Writes the supplied number of bits to the output stream.
	@param value Bits to be written. Note that the appropriate mask is applied for the required number of bits. */
	@Override
	public void putBits(int value) 
	{ 
		value &= codeMask;
		bitBuffer |= value << bitCount;
		bitCount += getCodeWidth();
		while (bitCount >= 8)
			{
				if (bufferPos < bufferLimit) //there is room for this byte.
				{
					buffer[bufferPos++] = VariantConverter.toByte((int)(bitBuffer & 255), 9);
					bitBuffer >>= 8;
					bitCount -= 8;
				}
				else                       //out of buffer: 
				{                      
					writeBlockHeader(bufferPos - earlyChange);                 //write the block header.
					bufferPos = earlyChange;                        //reset the buffer position.
				}                         
			} 
	}
}
