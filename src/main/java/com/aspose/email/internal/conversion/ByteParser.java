package com.aspose.email.internal.conversion;

import com.aspose.email.system.IFormatProvider;

/**
 * Parses unsigned 8-bit values (0..255) into a Java byte.
 */
public final class ByteParser
{
	private ByteParser()
	{
	}

	public static byte parse(String s, int style, IFormatProvider provider)
	{
		// The range 0..255 is checked before the cast, so 200 becomes -56 as a Java byte.
		return (byte) IntParser.parseInteger(s, style, 0, 255);
	}
}
