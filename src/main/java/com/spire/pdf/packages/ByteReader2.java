package com.spire.pdf.packages;

/**
 * A utility class used to perform operations related to input/output streams.
 */
public class ByteReader2 {

	/**
	 * Reads the stream and returns the buffer being read
	 * @param crcStream The stream being read
	 * @return The buffer being read.
	 */
	public static byte[] readBytes(Payload crcStream) {
		try
		{
			return crcStream.getEncoded(""); //$NON-NLS-1$
		}
		catch(Exception e)
		{
			return null;
		}
	}
	
	/**
	 * <p>Reads whole stream part and returns the buffer</p>
	 * 
	 * @param key The key used to initialize  <tt>Payload</tt>  class
	 *        instance.
	 * @param stream The ASN.1 object used to 
	 *        initialize <tt>Payload</tt>  class instance.
	 * @return buffer being read
	 */
	public static byte[] readBytesOfPart(AlgorithmId2 key, PropertyHolder2 stream) {
		try
		{
			return readBytes(new Payload(key, stream.getResources() ) );
		}
		catch(Exception e)
		{
			return null;
		}
	}

	/**
	 * <p>Reads whole stream and returns the buffer.</p>
	 * @param key The key used to initialize  <tt>DerSequencePair</tt>  class
	 *        instance.
	 * @param stream The ASN.1 object used to 
	 *        initialize <tt>DerSequencePair</tt>  class instance.
	 * @return buffer being read
	 */
	public static byte[] readBytesOfStream(AlgorithmId2 key, PropertyHolder2 stream) {
		try
		{
			DerSequencePair crcStream = new DerSequencePair(key, stream);
			return readStream(crcStream);
		}
		catch(Exception e)
		{
			return null;
		}
	}
	
	/**
	 * <p>Reads whole stream and returns the buffer.</p>
	 * @param inputStream The stream being read
	 * @return buffer being read
	 */
	public static byte[] readStream(DerSequencePair inputStream) {
			try
			{
				return inputStream.getEncoded(""); //$NON-NLS-1$
			}
			catch(Exception e)
			{
				return null;
			}
	}
	
	/**
	 * Reads the stream built from the given data and returns the buffered data.
	 * @param key The key used to initialize <tt>DerSequencePair</tt> class instance.
	 * @param data The data used to initialize <tt>DerSequencePair</tt> class instance.
	 * @return buffered data.
	 */
		
	public static byte[] readBytesFromBuffer(AlgorithmId2 key, byte[] data) {
		try
		{
			return readStream(new DerSequencePair(key, data ) );
		}
		catch(Exception e)
		{
			return null;
		}
	}

}
