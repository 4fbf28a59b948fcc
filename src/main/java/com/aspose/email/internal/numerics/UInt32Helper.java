/*
 * Keeps unsigned 32-bit values in a `long`. `compareUInt32` and `toInt` reject anything outside
 * 0–4294967295. Parsing goes to `UInt32ParserImpl` and formatting to `NumberFormatter`, with no
 * range check on either path. Parse and format overloads without a provider use the current
 * culture.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.internal.conversion.UInt32ParserImpl;
import com.aspose.email.internal.globalization.CultureInfoHelper;
import com.aspose.email.system.IFormatProvider;
import com.aspose.email.system.exceptions.OverflowException;

public final class UInt32Helper
{

	public static int compareUInt32(long x, long y)
	{
		checkRange(x);
		checkRange(y);
		// After the range checks both values are non-negative, so a plain signed comparison gives
		// the unsigned order.
		return x < y ? -1 : (x > y ? 1 : 0);
	}

	public static int toInt(long x)
	{
		checkRange(x);
		// The cast keeps the low 32 bits, so 4294967295L becomes -1 and 2147483648L becomes
		// `Integer.MIN_VALUE`.
		return (int)x;
	}

	/**
	 * Leaves `result[0]` unchanged and returns false on either caught exception type.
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

	public static boolean tryParse(String s, long[] result)
	{
		// 7 is the default number style
		return tryParse(s, 7, CultureInfoHelper.getCurrentCulture(), result);
	}

	public static long parse(String s)
	{
		return UInt32ParserImpl.parse(s);
	}

	public static long parse(String s, int style)
	{
		return UInt32ParserImpl.parse(s, style);
	}

	public static long parse(String s, int style, IFormatProvider provider)
	{
		return UInt32ParserImpl.parse(s, style, provider);
	}

	public static String format(long value)
	{
		return NumberFormatter.format(null, value, CultureInfoHelper.getCurrentCulture());
	}

	public static String format(long value, String format)
	{
		return NumberFormatter.format(format, value, CultureInfoHelper.getCurrentCulture());
	}

	public static String format(long value, String format, IFormatProvider provider)
	{
		return NumberFormatter.format(format, value, provider);
	}

	private static void checkRange(long x)
	{
		// The bounds are inclusive. 4294967295L passes, while 4294967296L and -1 throw
		// `OverflowException`.
		if (x > 4294967295L || x < 0)
		{
			throw new OverflowException();
		}
	}

}
