package com.aspose.email.internal.conversion;

import com.aspose.email.system.IFormatProvider;

/**
 * Parses signed 64-bit values under a number style.
 */
public final class Int64ProviderParser
{
	private Int64ProviderParser()
	{
	}

	public static long parse(String s, int style, IFormatProvider provider)
	{
		// The provider is not used; the invariant symbols apply over the full signed 64-bit range.
		return IntParser.parseInteger(s, style, Long.MIN_VALUE, Long.MAX_VALUE);
	}
}
