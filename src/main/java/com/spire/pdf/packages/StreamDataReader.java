package com.spire.pdf.packages;

/**
 * {@link #StreamDataReader} provides binary data access using different data types.
 * 
 */
public class StreamDataReader 
{
	
	
	/**
	 * A {@link System.Byte} is one byte in size, which means it
	 * occupies 8 bits in memory.
	 */
	public byte readByte()
	{
		return source.readByteRaw();
	}
	
	
	
	/**
	 * A {@link System.Int16} is two bytes in size, which means it
	 * occupies 16 bits in memory.
	 */
	public final static int SHORT_BYTES = 2;
	
	/**
	 * A {@link System.Int16} is two bytes in size, which means it
	 * occupies 16 bits in memory.
	 */
	public short readShort()
	{
		return (short)ByteConverter2.decodeShort(
				unscrambleBuffer(
						readBytes(SHORT_BYTES)),
				0);
	}
	
	
	
	/**
	 * A {@link System.UInt16} is two bytes in size, which means it
	 * occupies 16 bits in memory. 
	 */
	public int readUnsignedShort()
	{
		return ByteConverter2.decodeUnsignedShort(
				unscrambleBuffer(
						readBytes(SHORT_BYTES)),
				0);
	}
	
	
	
	/**
	 * A {@link System.Int32} is 4 bytes in size, which means it
	 * occupies 32 bits in memory.
	 */
	public final static int INT_BYTES = 4;
	
	/**
	 * A {@link System.Int32} is 4 bytes in size, which means it
	 * occupies 32 bits in memory.
	 */
	public int readInt()
	{
		return ByteConverter2.decodeInt(
				unscrambleBuffer(
						readBytes(INT_BYTES)),
				0);
	}
	
	
	
	/**
	 * A {@link System.UInt32} is 4 bytes in size, which means it
	 * occupies 32 bits in memory.
	 */
	public long readUnsignedInt()
	{
		return ByteConverter2.decodeUnsignedInt(
				unscrambleBuffer(
						readBytes(INT_BYTES)),
				0);
	}
	
	
	
	/**
	 * A {@link System.Int64} is 8 bytes in size, which means it
	 * occupies 64 bits in memory.
	 */
	public final static int LONG_BYTES = 8;
	
	/**
	 * A {@link System.Int64} is 8 bytes in size, which means it
	 * occupies 64 bits in memory.
	 */
	public long readLong()
	{
		return ByteConverter2.decodeLong(
				unscrambleBuffer(
						readBytes(LONG_BYTES)),
				0);
	}
	
	
	
	/**
	 * A {@link System.UInt64} is 8 bytes in size, which means it
	 * occupies 64 bits in memory.
	 */
	public long readUnsignedLong()
	{
		return ByteConverter2.decodeLong(
				unscrambleBuffer(
						readBytes(LONG_BYTES)),
				0);
	}
	
	
	
	private static final float FIXED_POINT_SCALE = 16384.0f;
	
	public float readFloat()
	{
		/*
		 * Integer part followed by a fraction in units of 1/16384.
		 */
		short beforePoint = (short)
				ByteConverter2.decodeShort(
				unscrambleBuffer(
						readBytes(SHORT_BYTES)),
				0);
		float afterPoint = (1.0F * ((short)ByteConverter2.decodeShort(
				unscrambleBuffer(
						readBytes(SHORT_BYTES)),
				0))) / FIXED_POINT_SCALE ;
		float number = beforePoint + afterPoint  ;
		return number;
	}
	
	public byte[] unscrambleBuffer(byte[] buffer) {
		if(buffer == null) {
			throw new NullPointerException(ErrorMessages.message(""));
		}
		ArrayUtils3.reverseBytes(buffer);
		return buffer;
	}
	
	
	/**
	 * @param count The count to read
	 * @return the read data as a byte array 
	 */
	public byte[] readBytes(int count){
		return source.readBytes(count);
	}



	public String readString(int len)
	{
		return readText(len, false);	
	}

	public String readText(int length, boolean unicode) {
		String text = null;
		if (unicode) {
			byte[] bytes = readBytes(length);
			text = CodePage2.getUtf16BeEncoding().decodeToString(bytes, 0, bytes.length);
			
		} else {
			byte[] bytes = readBytes(length);
			text = encoding.decodeToString(bytes, 0, bytes.length);
		}
		return text;
	}
	
	

	/**
	 * 
	 * @param buffer byte array to read the data to
	 * @param offset the offset on the buffer where to start to put the data
	 * @param count the number of bytes to read
	 * @return the number of bytes effectively read
	 */
	public int readFully(byte [] buffer, int offset, int count)
	{	

		if (buffer == null)
			throw new NullPointerException(ArgumentMessages.message(""));
		int totalRead = 0;
		do {
			int ret = source.readInto(buffer, offset + totalRead, count - totalRead);
			totalRead += ret;
		}
		while (totalRead < count);
		return totalRead;
	}
	
	
	
	/**
	 * 
	 * @param position The position to seek
	 */
	public void seek(long position)
	{
		if(source.getSource().canSeek())
			source.getSource().setPosition(position);	
	}

	public void skip(long numBytes)
	{
		long cur = source.getSource().getPosition();
		seek(cur + numBytes);
	}

	public StreamBase getPositionHandle() {
		return source.getSource();
	}

	public ByteStreamReader getSource()
	{
		return source;
	}
	public void setSource(ByteStreamReader value)
	{
		source = value;
	}
	
	private ByteStreamReader source;

	/**
	 * 
	 * @param streamReader underlying Stream Reader
	 */
	public StreamDataReader(ByteStreamReader streamReader){
		if(streamReader == null)
			throw new NullPointerException(ErrorMessages.message(""));
		
		source = streamReader;	
	}
	
	
	public void close()	{
		if(source != null)
		{
			if(source.getSource() != null)
				source.getSource().close();
			source.close();
			source = null;
		}
	}
	
	private CodePage2 encoding = CodePage2.forCodePage(1252);
}
