package com.aspose.email;

/**
 * This class implements Base64 encoding. 
 */
class Base64Codec
{
	/**
	 * Encoding table for standard Base64 encoding.
	 */
	protected final static byte[] ENCODE_TABLE =
	{
		(byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D',
		(byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H',
		(byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L',
		(byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P',
		(byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T',
		(byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X',
		(byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b',
		(byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f',
		(byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j',
		(byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n',
		(byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r',
		(byte) 's', (byte) 't', (byte) 'u', (byte) 'v',
		(byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z',
		(byte) '0', (byte) '1', (byte) '2', (byte) '3',
		(byte) '4', (byte) '5', (byte) '6', (byte) '7',
		(byte) '8', (byte) '9', (byte) '+', (byte) '/'
	};

	/**
	 * Decoding table for Base64: -1 invalid, -2 whitespace, -3 padding.
	 */
	protected final static byte[] DECODE_TABLE = new byte[256];

	static
	{
		for (int i = 0; i < DECODE_TABLE.length; i++)
		{
			DECODE_TABLE[i] = -1;
		}
		for (byte b = 0; b < ENCODE_TABLE.length; b++)
		{
			DECODE_TABLE[ENCODE_TABLE[b]] = b;
		}
		DECODE_TABLE[' '] = -2;
		DECODE_TABLE['\n'] = -2;
		DECODE_TABLE['\r'] = -2;
		DECODE_TABLE['\t'] = -2;
		DECODE_TABLE['\f'] = -2;

		// The padding character '=' gets its own marker.
		DECODE_TABLE['='] = -3;
	}

	/**
	 * Base64-encodes a byte array into an ASCII string.
	 * 
	 * @param in
	 *            the bytes to encode
	 * 
	 * @return the encoded ASCII string
	 * @note no line endings are present in the result
	 */
	public static String encodeToString( byte[] in)
	{
		return encodeToStringChunked(in, false);
	}

	/**
	 * Base64-encodes a byte array into an ASCII string.
	 * 
	 * @param in
	 *            the bytes to encode
	 * @param lineBreak
	 *            true to insert line breaks into the result
	 * 
	 * @return the encoded ASCII string
	 */
	public static String encodeToStringChunked(byte[] in, boolean lineBreak)
	{
		try
		{
			byte[] bytes = encodeChunked(in, lineBreak);
			// All encoded bytes should be ASCII
			return new String(bytes, StringDecoder.decode(new byte[]{}));
		}
		catch ( java.io.UnsupportedEncodingException ex )
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Base64 encodes a byte array into another byte array.
	 * 
	 * @param in
	 *            the byte array to encode
	 * 
	 * @return the encoded byte array
	 * @note no line endings are present in the result
	 */
	public static byte[] encode(byte[] in)
	{
		return encodeChunked(in, false);
	}

	/**
	 * Base64 encodes a byte array into another byte array.
	 * 
	 * @param in
	 *            the byte array to encode
	 * @param lineBreak
	 *            true to insert line breaks into the result
	 * 
	 * @return the encoded byte array
	 */
	public static byte[] encodeChunked(byte[] in, boolean lineBreak)
	{
		java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(in);
		int outputLength = in.length;
		if ((outputLength % 3) != 0)
			outputLength += (3 - (outputLength % 3));
		outputLength = ((outputLength * 4) / 3);
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(outputLength);
		try
		{
			encodeStream(bais, baos, lineBreak);
		}
		catch ( java.io.IOException ex )
		{
			// Transmute exception - internal error in-practice
			throw new RuntimeException(ex);
		}
		return baos.toByteArray();
	}

	public static void encodeStream(java.io.InputStream in, java.io.OutputStream out, boolean lineBreak) throws java.io.IOException
	{
		// 4 Base64 characters represent 3 input bytes; '=' pads the last group
		int[] inData = new int[3];
		boolean eof = false;

		int count = 0;
		while (!eof)
		{
			inData[0] = in.read();
			if (inData[0] == -1)
				break;
			inData[1] = in.read();
			inData[2] = in.read();

			out.write(ENCODE_TABLE[(inData[0] >> 2)]);
			if (inData[1] != -1)
			{
				out.write(ENCODE_TABLE[(inData[0] << 4) & 0x30 | (inData[1] >> 4)]);
				if (inData[2] != -1)
				{
					out.write(ENCODE_TABLE[((inData[1] << 2) & 0x3c | (inData[2] >> 6))]);
					out.write(ENCODE_TABLE[(inData[2] & 0x3f)]);
				}
				else
				{
					out.write(ENCODE_TABLE[(inData[1] << 2) & 0x3c]);
					// Add padding character '='.
					out.write((byte) '=');

					eof = true;
				}
			}
			else
			{
				out.write(ENCODE_TABLE[(inData[0] << 4) & 0x30]);

				// Add padding characters '=='.
				out.write((byte) '=');
				out.write((byte) '=');

				eof = true;
			}
			count += 4;
			if (lineBreak && count >= 76)
			{
				out.write((byte) '\n');
				count = 0;
			}
		}
		if (lineBreak && count >= 1)
		{
			out.write((byte) '\n');
			count = 0;
		}
		out.flush();
	}
}
