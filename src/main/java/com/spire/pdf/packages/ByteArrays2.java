/*
 * Static helpers that copy, compare and hash primitive arrays and format an object array as text.
 * Each public equality method treats the same reference, including two nulls, as equal and a
 * single null as unequal. It then hands off to a private loop that rejects differing lengths and
 * compares elements from the last index down to the first.
 */
package com.spire.pdf.packages;

public final class ByteArrays2
{
	private ByteArrays2()
	{
	}

	public static byte[] copyBytes(byte[] bytes)
	{
		if (bytes == null)
			return null;
		return bytes.clone();
	}

	public static boolean bytesEqual(byte[] bytes1, byte[] bytes2)
	{
		if (bytes1 == bytes2)
			return true;
		if (bytes1 == null || bytes2 == null)
			return false;
		return byteArraysEqual(bytes1, bytes2);
	}

	@Deprecated
	public static boolean bytesEqualLegacy(byte[] bytes1, byte[] bytes2)
	{
		return bytesEqual(bytes1, bytes2);
	}

	private static boolean byteArraysEqual(byte[] bytes1, byte[] bytes2)
	{
		int i;
		if ((i = bytes1.length) != bytes2.length)
			return false;
		while (i != 0)
		{
			--i;
			// Each byte is passed through VariantConverter.toInt before comparing, so the
			// converted values are compared and the loop stops at the first difference.
			if (VariantConverter.toInt(Byte.valueOf(bytes1[i]), 6) != VariantConverter.toInt(Byte.valueOf(bytes2[i]), 6))
				return false;
		}
		return true;
	}

	public static int hashBytes(byte[] ba)
	{
		if (ba == null)
			return 0;
		int i, index;
		// The hash is seeded with length plus one and folds the bytes in from the end; an empty
		// array gives 1, while null gives 0 from the check above, so the two hash differently.
		i = (index = ba.length) + 1;
		while (--index >= 0)
			i = i * 257 ^ VariantConverter.toInt(ba[index], 6);
		return i;
	}

	public static boolean equalInts(int[] a, int[] b)
	{
		if (a == b)
			return true;
		if (a == null || b == null)
			return false;
		return intArraysEqual(a, b);
	}

	private static boolean intArraysEqual(int[] a, int[] b)
	{
		int i;
		if ((i = a.length) != b.length)
			return false;
		while (i != 0)
		{
			--i;
			if (a[i] != b[i])
				return false;
		}
		return true;
	}

	public static int[] copyInts(int[] ia)
	{
		if (ia == null)
			return null;
		return ia.clone();
	}

	public static boolean equalBooleans(boolean[] a, boolean[] b)
	{
		if (a == b)
			return true;
		if (a == null || b == null)
			return false;
		return booleanArraysEqual(a, b);
	}

	private static boolean booleanArraysEqual(boolean[] a, boolean[] b)
	{
		int i;
		if ((i = a.length) != b.length)
			return false;
		while (i != 0)
		{
			--i;
			if (a[i] != b[i])
				return false;
		}
		return true;
	}

	public static boolean charsEqual(char[] a, char[] b)
	{
		if (a == b)
			return true;
		if (a == null || b == null)
			return false;
		return charArraysEqual(a, b);
	}

	private static boolean charArraysEqual(char[] a, char[] b)
	{
		int i;
		if ((i = a.length) != b.length)
			return false;
		while (i != 0)
		{
			--i;
			if (a[i] != b[i])
				return false;
		}
		return true;
	}

	/**
	 * Unlike bytesEqual there are no null checks, and after the length test every position is
	 * visited and the differences are OR-ed into r, so the loop never leaves at the first
	 * mismatch.
	 */
	public static boolean constantTimeEquals(byte[] bytes1, byte[] bytes2)
	{
		int i;
		if ((i = bytes1.length) != bytes2.length)
			return false;
		int r = 0;
		while (i != 0)
		{
			--i;
			r |= VariantConverter.toInt(bytes1[i], 6) ^ VariantConverter.toInt(bytes2[i], 6);
		}
		return r == 0;
	}

	public static String arrayToString(Object[] array)
	{
		// The first element is appended without a separator and each later one is preceded by the
		// decoded separator; an empty array gets only the closing bracket after the builder's
		// initial content.
		ArgumentBuilder sb = new ArgumentBuilder(91);
		if (array.length > 0)
		{
			sb.appendObject(array[0]);
			for (int i = 1; i < array.length;)
				sb.append2(SwagHelper.decode("")).appendObject(array[i++]);
		}
		sb.appendChar(']');
		return sb.toString();
	}
}
