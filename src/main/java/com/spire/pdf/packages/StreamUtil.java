package com.spire.pdf.packages;

public final class StreamUtil
{
	private static final int BUFFER_SIZE = 512; 
	/**	 Consumes a stream until EOF has been reached.
	 *
	 * @param in The input stream to drain.	 */public  static void drain(StreamBase in)
	{
		byte[] buffer = new byte[ BUFFER_SIZE ];
		
		while( in.readBytes(buffer, 0, buffer.length) > 0 )
		{
			// swallow data...
		}
	}
	/**	 Unscrambles an obfuscated string.
	 *
	 * @param cipher String to unscramble.
	 * @return Unscrambled text.	 */public  static String unscramble(String cipher)
	{
		char[] unscrambled = new char[ cipher.length() ];

		for( int i = unscrambled.length - 1; i >= 0; --i )
		{
			unscrambled[ i ] = (char) ( cipher.charAt( i ) ^ 4 << 4 );
			
			if( --i >= 0 )
			{
				unscrambled[ i ] = (char) ( cipher.charAt( i ) ^ 1 << 3 );
			}
		}
		
		return new String( unscrambled );
	}
	/**	 Reads bytes from a stream until the input buffer is filled or the stream ends.
	 * 
	 * @param in The stream to read from.
	 * @param intoBuffer Buffer to store the data into.
	 * @return Number of bytes read.
	 * @see #readInto(StreamBase, byte[], int, int)
	 */public  static int readFully(StreamBase in, byte[] intoBuffer)
	{
		return readInto( in, intoBuffer, 0, intoBuffer.length );
	}
	/**	 Copies data from the source to the destination stream enforcing limits.
	 *
	 * @param source The source to read from.
	 * @param maxBytes Maximum number of bytes.
	 * @param destination Stream to write to.
	 * @return The number of bytes actually read and written.	 */public  static long copyLimited(StreamBase source, long maxBytes, StreamBase destination)
	{
		byte[] buffer = new byte[ BUFFER_SIZE ];
		long copiedBytes = 0;
		int readBytes = 0;

		while( (readBytes = source.readBytes(buffer, 0, buffer.length)) > 0 )
		{
			copiedBytes += readBytes;
			
			if( copiedBytes > maxBytes )
			{
				throw new ReadLimitException( ArrayHelper2.decodeString( "" ) );
			}
			
			destination.write(buffer, 0, readBytes);
		}

		return copiedBytes;
	}

	private StreamUtil()
	{
		// not to be instantiated...
	}
	/**	 Reads data from the stream and returns it as a byte array.
	 *
	 * @param source The stream to read the data from.
	 * @param maxBytes The maximum number of bytes to read before an exception is thrown.
	 * @return A byte array of data.	 */public  static byte[] readBytesLimited(StreamBase source, int maxBytes)
	{
		ByteBuffer2 buffer = new ByteBuffer2();
		
		copyLimited(source, maxBytes, buffer);
		
		return buffer.toByteArray();
	}
	/**	 Copies data from the source stream to the destination steam.
	 *
	 * @param in The input stream.
	 * @param out The output stream.	 */public  static void copy(StreamBase in, StreamBase out)
	{
		byte[] buffer = new byte[ BUFFER_SIZE ];
		
		for( int readBytes; ( readBytes = in.readBytes(buffer, 0, buffer.length) ) > 0; )
		{
			out.write(buffer, 0, readBytes);
		}
	}
	/**	 Reads all of the data from the stream and returns it as a byte array.
	 *
	 * @param in The stream to read data from.
	 * @return The byte array containing the stream data.	 */public  static byte[] readAll(StreamBase in)
	{
		ByteBuffer2 buffer = new ByteBuffer2();
		
		copy(in, buffer);
		
		return buffer.toByteArray();
	}
	/**	 Reads bytes from a stream into the given buffer.
	 * 
	 * @param in The stream to read from.
	 * @param buffer Storage for the bytes that could be read.
	 * @param offset Start position within the array to store the read bytes.
	 * @param length Requested number of bytes to read from the stream.
	 * @return Number of bytes actually read, may be less than the requested length
	 * if the end of the stream was reached (including if it is empty),
	 * will be 0 in that case.
	 */public  static int readInto(StreamBase in, byte[] buffer, int offset, int length)
	{
		int totalRead = 0;

		for( int readBytes; totalRead < length; )
		{
			readBytes = in.readBytes(buffer, offset + totalRead, length - totalRead);

			if( readBytes < 1 )
			{
				// EOF reached...
				break;
			}

			totalRead += readBytes;
		}

		return totalRead;
	}
}
