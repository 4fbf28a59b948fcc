/*
 * Treats a Java `byte` as an unsigned 0–255 value. Parsing goes to `UByteParser` and formatting to
 * `NumberFormatter.formatUnsigned`, with the current culture used when no provider is given.
 * `tryParse` turns any parse failure into false with a zero result.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.internal.conversion.UByteParser;
import com.aspose.email.internal.globalization.CultureInfoHelper;
import com.aspose.email.system.IFormatProvider;

public final class UByteHelper
{

	public static int toUnsigned(byte b)
	{
		// Masking drops sign extension, so (byte) -1 gives 255 and (byte) -128 gives 128.
		return b & 0xff;
	}

	public static byte parse(String s)
	{
		return UByteParser.parse(s);
	}

	public static byte parse(String s, int style)
	{
		return UByteParser.parse(s, style);
	}

	public static byte parse(String s, IFormatProvider provider)
	{
		return UByteParser.parse(s, provider);
	}

	public static byte parse(String s, int style, IFormatProvider provider)
	{
		return UByteParser.parse(s, style, provider);
	}

	public static String format(byte value)
	{
		// A null format string is passed to the formatter when no format is given.
		return NumberFormatter.formatUnsigned(null, value, CultureInfoHelper.getCurrentCulture());
	}

	public static String format(byte value, IFormatProvider provider)
	{
		return NumberFormatter.formatUnsigned(null, value, provider);
	}

	public static String format(byte value, String format)
	{
		return NumberFormatter.formatUnsigned(format, value, CultureInfoHelper.getCurrentCulture());
	}

	public static String format(byte value, String format, IFormatProvider provider)
	{
		return NumberFormatter.formatUnsigned(format, value, provider);
	}

	/**
	 * Catches every `java.lang.Exception`, not only parse errors. On failure `result[0]` is set to
	 * 0, so the caller never sees a stale value.
	 */
	public static boolean tryParse(String s, int style, IFormatProvider provider, byte[] result)
	{
		try
		{
			result[0] = parse(s, style, provider);
			return true;
		}
		catch (Exception e)
		{
			result[0] = 0;
			return false;
		}
	}

	public static boolean tryParse(String s, byte[] result)
	{
		// 7 is the default number style
		return tryParse(s, 7, CultureInfoHelper.getCurrentCulture(), result);
	}

}
