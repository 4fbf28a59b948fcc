/*
 * Keeps unsigned 16-bit values in an `int`. The formatting paths and `validateUInt16` first check
 * that the value lies in 0–65535. The `parse` overloads pass straight to `IntParser` with no range
 * check here.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.conversion.IntParser;
import com.aspose.email.internal.conversion.NumberFormatter;
import com.aspose.email.internal.globalization.CultureInfoHelper;
import com.aspose.email.system.IFormatProvider;
import com.aspose.email.system.exceptions.OverflowException;

public final class UInt16Helper
{

	/**
	 * Returns the argument unchanged once it passes the range check, so it can wrap an expression
	 * inline.
	 */
	public static int validateUInt16(int x)
	{
		checkRange(x);
		return x;
	}

	public static int parse(String s, int style)
	{
		return IntParser.parse(s, style);
	}

	public static int parse(String s, int style, IFormatProvider provider)
	{
		return IntParser.parse(s, style, provider);
	}

	public static String format(int value)
	{
		checkRange(value);
		return NumberFormatter.format(null, value, CultureInfoHelper.getCurrentCulture());
	}

	public static String format(int value, String format, IFormatProvider provider)
	{
		checkRange(value);
		return NumberFormatter.format(format, value, provider);
	}

	private static void checkRange(int x)
	{
		// Both ends are inclusive. 65535 and 0 pass, while 65536 and -1 throw `OverflowException`.
		if (x > 65535 || x < 0)
		{
			throw new OverflowException();
		}
	}

}
