/*
 * Static integer helpers: parsing through IntParser, formatting through DecimalFormatter with the
 * read-only default settings or a given provider, and three-way comparison.
 */
package com.spire.pdf.packages;

@RuntimeTypeMarker
public final class IntegerHelper
{
	/**
	 * Same values as Integer.MIN_VALUE and Integer.MAX_VALUE.
	 */
	public static final int MIN_INT = -2147483648;
	public static final int MAX_INT = 2147483647;

	public static int parseWithProvider(String value, FormatProvider providor )
	{
		return IntParser.parse(value,providor);
	}

	public static String toString(int value)
	{
		return DecimalFormatter.format(null, value, PdfSettings.readOnlyDefault());
	}

	public static int identity(int value)
	{
		return value;
	}

	public static int compare(int value1, int value2)
	{
		// Returns -1, 0 or 1 rather than a difference, so it cannot overflow. For example,
		// compare(MIN_INT, 1) gives -1.
		return ((value1 < value2) ? -1 : (value1 > value2) ? 1 : 0);
	}

	public static int parseNumber(String value)
	{
		return IntParser.parse(value);
	}

	/**
	 * Out-parameter style: result[0] receives the parsed value. Any exception from parse is turned
	 * into false, with result[0] set to 0.
	 */
	public static boolean tryParse(String value, int type, FormatProvider providor, int[] result)
	{
		try
		{
			result[0] = IntegerHelper.parse(value, type, providor);
			return true;
		}
		catch(Exception ex)
		{
			result[0] = (int)0;
			return false;
		}
	}

	public static boolean tryParseDefault(String value, int[] result)
	{
		return tryParse(value, 7, PdfSettings.readOnlyDefault(),result);
	}

	/**
	 * False for null or for any object that is not an Integer. Otherwise compares the converted
	 * value with Object1.
	 */
	public static boolean isEqualTo(int Object1, Object Object2)
	{
		return (Object2 != null && (Object2.getClass() == Integer.class) && (Base64Encoder3.toInt32(Object2) == Object1));
	}

	public static int getDefaultLength()
	{
		return 9;
	}

	public static int parse(String value, int type, FormatProvider providor)
	{
		return IntParser.parse(value,type,providor);
	}

	public static String toStringPadded(int value, String provider )
	{
		return DecimalFormatter.format(provider, value, PdfSettings.readOnlyDefault());
	}

	/**
	 * Null sorts below any int, giving 1. A non-Integer argument throws rather than being
	 * converted.
	 */
	public static int compareObject(int value, Object Object2)
	{
		if(Object2 == null)
		{
			return (int)1;
		}

		if (Object2.getClass() != Integer.class)
		{
			throw new ArgumentException2(TaggedResult.transformChars(""));
		}

		int other = Base64Encoder3.toInt32(Object2);
		return value < other ? -1
		:
		    value > other ? 1 : 0;
	}

	public static int parseDigit(String value, int type)
	{
		return IntParser.parseWithStyle(value,type);
	}

	public static String formatWith(int value, FormatProvider provider)
	{
		return DecimalFormatter.format(null, value, provider);
	}

	public static boolean isEqual(int value1, int value2)
	{
		// True only when compare reports 0.
		return
		(0 == IntegerHelper.compare(value1, value2));
	}

	public static String formatWithPattern(int value, String format, FormatProvider provider)
	{
		return DecimalFormatter.format(format, value, provider);
	}
}
