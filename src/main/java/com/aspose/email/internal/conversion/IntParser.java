/*
 * Turns number text into a long that is checked against a caller's range, so each typed parser
 * differs only in the bounds it passes. parseInteger trims white space as the style allows, then
 * sends hex text to parseHex. Other text goes through a decimal scan that strips a sign or
 * parentheses, builds the digits in a BigInteger, accepts only zeros after a decimal point and
 * applies an exponent before the range check. Bad text raises FormatException and out-of-range
 * values raise OverflowException.
 */
package com.aspose.email.internal.conversion;

import com.aspose.email.system.IFormatProvider;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.OverflowException;

/**
 * Integer parsing under .NET-style number styles, shared by the typed parsers.
 * Style bits: 1 leading white, 2 trailing white, 4 leading sign, 8 trailing sign,
 * 16 parentheses, 32 decimal point, 64 thousands, 128 exponent, 256 currency, 512 hex.
 * The invariant symbols are used ('-', '+', '.', ',').
 */
public final class IntParser
{
	private IntParser()
	{
	}

	/**
	 * Parses an unsigned 16-bit value (0..65535), carried in an int.
	 */
	public static int parse(String s, int style)
	{
		// A leading '-' passes the sign step but then fails the 0..65535 range check unless the
		// value is zero, so "-0" gives 0.
		return (int) parseInteger(s, style, 0, 65535);
	}

	/**
	 * The provider is not read; the result is the same as parse(s, style).
	 */
	public static int parse(String s, int style, IFormatProvider provider)
	{
		return (int) parseInteger(s, style, 0, 65535);
	}

	/**
	 * Parses s under the given style and checks the result against [min, max].
	 * With the hex style, the digits are read as a two's complement value of the width
	 * that max gives (so "FFFF" is -1 for a signed 16-bit range).
	 */
	public static long parseInteger(String s, int style, long min, long max)
	{
		if (s == null)
		{
			throw new ArgumentNullException("s");
		}
		int start = 0;
		int end = s.length();
		// White space is trimmed only when the style bit is set; without it, " 5" reaches the
		// digit loop and fails there with FormatException.
		if ((style & 1) != 0)
		{
			while (start < end && Character.isWhitespace(s.charAt(start)))
			{
				start++;
			}
		}
		if ((style & 2) != 0)
		{
			while (end > start && Character.isWhitespace(s.charAt(end - 1)))
			{
				end--;
			}
		}
		// Empty input and all-white input end here.
		if (start >= end)
		{
			throw new FormatException("Input string was not in a correct format.");
		}
		// Hex text skips the sign, parentheses, point and exponent handling entirely.
		if ((style & 512) != 0)
		{
			return parseHex(s.substring(start, end), min, max);
		}
		boolean negative = false;
		boolean signSeen = false;
		// Both ends must be parentheses, so "(5)" gives -5; signSeen then blocks any further sign
		// inside.
		if ((style & 16) != 0 && s.charAt(start) == '(' && s.charAt(end - 1) == ')')
		{
			negative = true;
			signSeen = true;
			start++;
			end--;
		}
		// The start < end guard covers "()", which leaves nothing after the parentheses are
		// removed.
		if ((style & 4) != 0 && !signSeen && start < end && (s.charAt(start) == '-' || s.charAt(start) == '+'))
		{
			negative = s.charAt(start) == '-';
			signSeen = true;
			start++;
		}
		// A trailing sign counts only if no sign was taken yet; with style 8, "5-" gives -5.
		if ((style & 8) != 0 && !signSeen && end > start && (s.charAt(end - 1) == '-' || s.charAt(end - 1) == '+'))
		{
			negative = s.charAt(end - 1) == '-';
			end--;
		}
		// A BigInteger holds any number of digits, so too many digits surface at the range check
		// as OverflowException, not as a silent wrap.
		java.math.BigInteger value = java.math.BigInteger.ZERO;
		boolean digits = false;
		boolean inFraction = false;
		int i = start;
		for (; i < end; i++)
		{
			char c = s.charAt(i);
			if (c >= '0' && c <= '9')
			{
				digits = true;
				if (inFraction)
				{
					// Digits after the point must be zero: "12.00" gives 12, while "12.5" raises
					// OverflowException.
					if (c != '0')
					{
						throw new OverflowException("Value was either too large or too small.");
					}
					continue;
				}
				value = value.multiply(java.math.BigInteger.TEN).add(java.math.BigInteger.valueOf(c - '0'));
			}
			else if (c == ',' && (style & 64) != 0 && !inFraction)
			{
				// Group separators are dropped wherever they stand in the integer part, so "1,2,3"
				// reads as 123.
				continue;
			}
			else if (c == '.' && (style & 32) != 0 && !inFraction)
			{
				// A second '.' is not matched by this branch and falls to the FormatException
				// below.
				inFraction = true;
			}
			else if ((c == 'e' || c == 'E') && (style & 128) != 0 && digits)
			{
				// An 'e' ends the digit scan only after at least one digit; the rest of the text
				// is the exponent.
				break;
			}
			else
			{
				throw new FormatException("Input string was not in a correct format.");
			}
		}
		// Covers text with no digit at all, such as "+" or ".".
		if (!digits)
		{
			throw new FormatException("Input string was not in a correct format.");
		}
		if (i < end)
		{
			int exponent = Integer.parseInt(s.substring(i + 1, end).replace("+", ""));
			// A negative exponent divides with truncation: "15e-1" gives 15 / 10 = 1.
			value = exponent >= 0 ? value.multiply(java.math.BigInteger.TEN.pow(exponent)) : value.divide(java.math.BigInteger.TEN.pow(-exponent));
		}
		if (negative)
		{
			value = value.negate();
		}
		// The check runs after negation, so the sign counts toward the [min, max] range.
		if (value.compareTo(java.math.BigInteger.valueOf(min)) < 0 || value.compareTo(java.math.BigInteger.valueOf(max)) > 0)
		{
			throw new OverflowException("Value was either too large or too small.");
		}
		// longValue is exact here because the value already lies within two long bounds.
		return value.longValue();
	}

	private static long parseHex(String digits, long min, long max)
	{
		if (digits.length() == 0)
		{
			throw new FormatException("Input string was not in a correct format.");
		}
		java.math.BigInteger value;
		try
		{
			value = new java.math.BigInteger(digits, 16);
		}
		catch (NumberFormatException e)
		{
			throw new FormatException("Input string was not in a correct format.");
		}
		// BigInteger accepts a leading sign in its text, so "-1" gets this far and is rejected
		// here.
		if (value.signum() < 0)
		{
			throw new FormatException("Input string was not in a correct format.");
		}
		// Bit width comes from max: 65535 gives 16 bits, and 32767 gives 15 bits plus 1 for the
		// sign below.
		int width = 64 - Long.numberOfLeadingZeros(max);
		if (min < 0)
		{
			width++;
		}
		// Too many significant bits is an overflow: "1FFFF" does not fit in 16 bits.
		if (value.bitLength() > width)
		{
			throw new OverflowException("Value was either too large or too small.");
		}
		// With a signed range, a set top bit makes the value negative: for "FFFF" at width 16,
		// 65535 - 65536 = -1.
		if (min < 0 && value.testBit(width - 1))
		{
			value = value.subtract(java.math.BigInteger.ONE.shiftLeft(width));
		}
		return value.longValue();
	}
}
