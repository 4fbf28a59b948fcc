package com.spire.pdf.packages;

/**
 * The 16-bit signed integer's text forms, as the other number helpers give them: formatted with a
 * provider's number settings, and parsed with number styles, refusing values outside -32768..32767.
 */
public final class ShortUtils
{
	public static final short MIN_VALUE = -32768;
	public static final short MAX_VALUE = 32767;

	private ShortUtils()
	{
	}

	public static String formatShort(Short value, FormatProvider provider)
	{
		return DecimalFormatter.format(null, value, provider);
	}

	public static short parseWithStyle(String value, int style, FormatProvider provider)
	{
		int parsed = IntegerHelper.parse(value, style, provider);
		// The text is parsed as an int first, so 40000 parses but is refused here with
		// MathOverflowException instead of wrapping to -25536.
		if (parsed < MIN_VALUE || parsed > MAX_VALUE)
		{
			throw new MathOverflowException();
		}
		return (short) parsed;
	}
}
