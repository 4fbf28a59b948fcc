/*
 * Static helpers for 64-bit signed integers. Parsing goes to `LongParserImpl` and formatting to
 * `NumberFormatter.formatLong`. Overloads without a provider use the current culture, and
 * overloads without a format pass null. The `tryParse` variants return a result through a
 * one-element array instead of throwing.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.conversion.LongParserImpl;
import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.internal.globalization.CultureInfoHelper;
import com.aspose.email.system.IFormatProvider;

public final class LongHelper
{

	public static boolean areEqual(long x, long y)
	{
		return x == y;
	}

	public static int hashOf(long value)
	{
		// Folds the high 32 bits into the low ones. 0x100000005L gives 5 ^ 1 = 4, and 5 gives 5 ^
		// 0 = 5.
		return (int)value ^ (int)(value >> 32);
	}

	/**
	 * Writes the result to `result[0]` only on success; on failure the slot keeps its old value.
	 * Only the library's own `Exception` type is caught, so other exceptions still propagate.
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
	}

	public static boolean tryParse(String s, long[] result)
	{
		// 7 is the default number style
		return tryParse(s, 7, CultureInfoHelper.getCurrentCulture(), result);
	}

	public static long parse(String s)
	{
		return LongParserImpl.parse(s);
	}

	public static long parse(String s, IFormatProvider provider)
	{
		return LongParserImpl.parse(s);
	}

	public static long parse(String s, int style)
	{
		return LongParserImpl.parse(s, style);
	}

	public static long parse(String s, int style, IFormatProvider provider)
	{
		return LongParserImpl.parse(s, style, provider);
	}

	/**
	 * A null format string is passed on to `NumberFormatter` as is.
	 */
	public static String format(long value)
	{
		return NumberFormatter.formatLong(null, value, CultureInfoHelper.getCurrentCulture());
	}

	public static String format(long value, IFormatProvider provider)
	{
		return NumberFormatter.formatLong(null, value, provider);
	}

	public static String format(long value, String format)
	{
		return NumberFormatter.formatLong(format, value, CultureInfoHelper.getCurrentCulture());
	}

	public static String format(long value, String format, IFormatProvider provider)
	{
		return NumberFormatter.formatLong(format, value, provider);
	}

	/**
	 * Gives the same value as `hashOf`, so both hash paths agree.
	 */
	public static int getHashCode(long value)
	{
		return hashOf(value);
	}
}
