/*
 * Parses 64-bit values with `Int64ProviderParser`, formats them with
 * `NumberFormatter.formatUnsigned`, and offers a non-throwing `tryParse`.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.conversion.Int64ProviderParser;
import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.internal.globalization.CultureInfoHelper;
import com.aspose.email.system.IFormatProvider;
import com.aspose.email.system.exceptions.OverflowException;

public final class LongParser
{

	public static int hashOf(long value)
	{
		// XORs the low and high 32-bit halves. 0x100000005L hashes to 5 ^ 1 = 4.
		return (int)value ^ (int)(value >> 32);
	}

	/**
	 * Returns false on either the library's base exception or `OverflowException`, and leaves
	 * `result[0]` unchanged in both cases.
	 */
	public static boolean tryParse(String s, int style, IFormatProvider provider, long[] result)
	{
		try
		{
			result[0] = parse(s, style, provider);
			return true;
		}
		catch (com.aspose.email.system.exceptions.Exception e)
		{
			return false;
		}
		catch (OverflowException e)
		{
			return false;
		}
	}

	/**
	 * Uses the current culture at the moment of the call.
	 */
	public static boolean tryParse(String s, long[] result)
	{
		// 7 is the default number style
		return tryParse(s, 7, CultureInfoHelper.getCurrentCulture(), result);
	}

	public static long parse(String s, int style, IFormatProvider provider)
	{
		return Int64ProviderParser.parse(s, style, provider);
	}

	public static String format(long value, String format, IFormatProvider provider)
	{
		return NumberFormatter.formatUnsigned(format, value, provider);
	}


}
