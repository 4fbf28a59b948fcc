package com.aspose.email;

/**
 * The CRC-32 that gives the stream of a string-named property in a message file (the
 * compressed RTF variant: no initial or final inversion).
 */
final class StringHashHelper
{
	private StringHashHelper()
	{
	}

	static int computeHash(byte[] data)
	{
		// This shares the compressed RTF CRC, so changing either changes both.
		return RtfCompressor.crc(data);
	}
}
