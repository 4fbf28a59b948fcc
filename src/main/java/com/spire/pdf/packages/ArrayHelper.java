/*
 * Static helpers for primitive arrays: equality tests, assertions that throw IllegalStateException
 * on the first difference, range searches, reversal, fill and sort, binary searches, string
 * conversion, and a little-endian byte copy between arrays of any primitive type. The methods keep
 * no state of their own. The only shared field is a zero-length byte array. Any message text comes
 * from decode calls on the ErrorTextA and ContentStreamBuilder helpers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Arrays;

public class ArrayHelper
{
	/**
	 * A public, non-final, shared zero-length array, so any caller can reassign it.
	 */
	public static byte[] EMPTY_BYTES = new byte[] {};

	/**
	 * True when both references are the same, including both null. False when just one is null or
	 * the lengths differ. Otherwise elements are compared in order and the method returns false at
	 * the first mismatch.
	 */
	public static boolean intArrayEquals(int a1[], int a2[])
	{
		boolean equal;
		if (a1 == a2)
		{
			equal = true;
		} else
		{
			if ((a1 == null) || (a2 == null))
			{
				equal = false;
			} else
			{
				if (a1.length != a2.length)
				{
					equal = false;
				} else
				{
					int i = 0;
					do
					{
						if (i >= a1.length)
							break;
						if (a1[i] != a2[i])
						{
							return false;
						}
						i++;
					} while (true);
					equal = true;
				}
			}
		}
		return equal;
	}

	/**
	 * Unlike intArrayEquals, a null argument fails with NullPointerException when its length is
	 * read.
	 */
	public static boolean charArrayEquals(char a1[], char a2[])
	{
		if (a1.length != a2.length)
		{
			return false;
		}
		int i = 0;
		do
		{
			if (i >= a1.length)
				break;
			if (a1[i] != a2[i])
			{
				return false;
			}
			i++;
		} while (true);
		return true;
	}

	public static void zeroFillDoubles(double target[], int start, int length)
	{
		Arrays.fill(target, start, start + length, 0.0D);
	}

	/**
	 * Elements over the common prefix are checked before the lengths, so a length mismatch is only
	 * reported when that prefix passes. The test is the signed a1[i] - a2[i] > diff. For example
	 * a1 = 1, a2 = 5, diff = 0.5 gives -4, which passes.
	 */
	public static void assertFloatArraysClose(float a1[], float a2[],
			float diff)
	{
		int l = Math.min(a1.length, a2.length);
		for (int i = 0; i < l; i++)
		{
			if ((float) (double) (a1[i] - a2[i]) > diff)
			{
				throw new IllegalStateException(StringHelper.formatObjects(
						ErrorTextA.decode(""), Integer.valueOf(i), 
						Float.valueOf(a1[i]), Float.valueOf(a2[i]),
						Float.valueOf(diff)));
			}
		}

		if (a1.length != a2.length)
			throw new IllegalStateException(StringHelper.formatObjects(
					ContentStreamBuilder.decode(""), Integer.valueOf(a1.length),
					Integer.valueOf(a2.length)));
		else
			return;
	}

	private ArrayHelper()
	{
	}

	/**
	 * The capacity of ten chars per element is only an initial estimate. A separator is appended
	 * before every element except the first, so {1, 2} yields two values with one separator
	 * between them.
	 */
	public static String floatArrayToString(float a[])
	{
		StringBuilder sb = new StringBuilder(a.length * 10);
		ArgumentBuilder.appendNullSafe(sb, "");
		boolean first = true;
		float af[] = a;

		int i = 0;
		for (int j = af.length; i < j; i++)
		{
			float f = af[i];
			if (!first)
				ArgumentBuilder.appendNullSafe(sb, ErrorTextA.decode(""));
			else
				first = false;
			sb.append(f);
		}

		ArgumentBuilder.appendNullSafe(sb, "");
		return sb.toString();
	}

	/**
	 * Reports the first index that differs, with both values. The length check runs only after the
	 * common prefix matches.
	 */
	public static void assertShortArraysEqual(short a1[], short a2[])
	{
		int l = Math.min(a1.length, a2.length);
		for (int i = 0; i < l; i++)
		{
			if (a1[i] != a2[i])
			{
				throw new IllegalStateException(StringHelper.formatObjects(
						ContentStreamBuilder.decode(""), Integer.valueOf(i),	
						Short.valueOf(a1[i]), Short.valueOf(a2[i])));
			}
		}

		if (a1.length != a2.length)
			throw new IllegalStateException(StringHelper.formatObjects(
					ErrorTextA.decode(""), Integer.valueOf(a1.length),
					Integer.valueOf(a2.length)));
		else
			return;
	}

	/**
	 * Reverses in place by swapping inward from both ends. For example, start = 1 and len = 3 on
	 * {a, b, c, d} swaps indices 1 and 3, giving {a, d, c, b}. A len of 0 or 1 swaps nothing.
	 */
	public static void reverseDoubleRange(double a[], int start, int len)
	{
		if (a == null)
			throw new NullArgumentException(
					ContentStreamBuilder.decode(""));
		if (start < 0 || len < 0)
			throw new ArgumentOutOfRangeException2(start < 0 ? ""
					: "");
		if (a.length - start < len)
		{
			throw new ArgumentOutOfRangeException2("");
		} else
		{
			int i = start;
			for (int j = (start + len) - 1; i < j; j--)
			{
				double temp = a[i];
				a[i] = a[j];
				a[j] = temp;
				i++;
			}

			return;
		}
	}

	public static boolean isNonEmpty(byte a[])
	{
		return a != null && a.length > 0;
	}

	public static boolean byteArrayEquals(byte a1[], byte a2[])
	{
		if (a1.length != a2.length)
		{
			return false;
		}
		int i = 0;
		do
		{
			if (i >= a1.length)
				break;
			if (a1[i] != a2[i])
			{
				return false;
			}
			i++;
		} while (true);
		return true;
	}

	public static String bytesToString(byte a[])
	{
		if (a == null)
			return ErrorTextA.decode("");
		else
			return bytesRangeToString(a, 0, a.length);
	}

	/**
	 * Scans backward over len elements, indices start down to start - len + 1. The check len <=
	 * start + 1 keeps the lowest index at 0 or above. For example, start = 4 and len = 3 examines
	 * 4, 3, 2. An empty array returns -1 before start is validated. Because the test uses ==, NaN
	 * never matches, and -0.0 matches 0.0.
	 */
	public static int lastIndexOfDouble(double a[], double value, int start,
			int len)
	{
		if (a == null)
			throw new NullArgumentException(
					ContentStreamBuilder.decode(""));
		if (a.length == 0)
			return -1;
		if (start < 0 || start >= a.length)
			throw new ArgumentOutOfRangeException2(
					ErrorTextA.decode(""));
		if (len < 0 || len > start + 1)
			throw new ArgumentOutOfRangeException2(
					ContentStreamBuilder.decode(""));
		int iStart = start;
		for (int iEnd = start - len + 1; iStart >= iEnd; iStart--)
			if (value == a[iStart])
				return iStart;

		return -1;
	}

	public static void assertCharArraysEqual(char a1[], char a2[])
	{
		int l = Math.min(a1.length, a2.length);
		for (int i = 0; i < l; i++)
		{
			if (a1[i] != a2[i])
			{
				throw new IllegalStateException(StringHelper.formatObjects(
						ErrorTextA.decode(""), Integer.valueOf(i),
						Character.valueOf(a1[i]), Character.valueOf(a2[i])));
			}
		}

		if (a1.length != a2.length)
			throw new IllegalStateException(StringHelper.formatObjects(
					ContentStreamBuilder.decode(""), Integer.valueOf(a1.length),
					Integer.valueOf(a2.length)));
		else
			return;
	}

	/**
	 * Each of the len bytes from start is formatted separately through appendFormatted. Indices
	 * are not checked beyond Java's own array bounds.
	 */
	public static String bytesRangeToString(byte a[], int start, int len)
	{
		if (a == null)
			return ErrorTextA.decode("");
		StringBuilder sb = new StringBuilder();
		for (int i = len; i > 0; i--)
			ArgumentBuilder.appendFormatted(sb, ContentStreamBuilder.decode(""), new Object[] {
				Byte.valueOf(a[start++])
			});

		return sb.toString();
	}

	/**
	 * The result always has the requested length. When that exceeds the source, the tail keeps
	 * Java's zero default. For example, a 3-byte source with length 5 gives three copied bytes
	 * followed by two zeros.
	 */
	public static byte[] copyBytes(byte source[], int length)
	{
		byte result[] = new byte[length];
		if (length > source.length)
			length = source.length;
		System.arraycopy(source, 0, result, 0, length);
		return result;
	}

	// Returns the index of value, or the bitwise complement of its insertion point (unsigned byte order).
	public static int binarySearchByte(byte array[], int startIndex,
			int length, byte value)
	{
		int lo = startIndex;
		int hi = (startIndex + length) - 1;
		do
		{
			if (lo > hi)
				break;
			// + binds tighter than >>, so this is (lo + hi) >> 1.
			int i = lo + hi >> 1;
			byte b = array[i];
			if (b == value)
				return i;
			// Masking with 0xff compares bytes as unsigned values, so (byte) -1 ranks as 255,
			// above every non-negative byte.
			if ((b & 0xff) < (value & 0xff))
				lo = i + 1;
			else
				hi = i - 1;
		} while (true);
		return ~lo;
	}

	/**
	 * Example: searching 4 in {1, 3, 5}. First i = 1 and 3 < 4, so lo = 2. Then i = 2 and 5 > 4,
	 * so hi = 1. The loop ends and returns ~2 = -3, so the insertion point 2 is recovered as
	 * ~result.
	 */
	public static int binarySearchInt(int array[], int startIndex, int length,
			int value)
	{
		int lo = startIndex;
		int hi = (startIndex + length) - 1;
		do
		{
			if (lo > hi)
				break;
			int i = lo + hi >> 1;
			int b = array[i];
			if (b == value)
				return i;
			if (b < value)
				lo = i + 1;
			else
				hi = i - 1;
		} while (true);
		return ~lo;
	}

	/**
	 * Same scheme as binarySearchInt, using float ==. A NaN key therefore never matches.
	 */
	public static int binarySearchFloat(float array[], int startIndex,
			int length, float value)
	{
		int lo = startIndex;
		int hi = (startIndex + length) - 1;
		do
		{
			if (lo > hi)
				break;
			int i = lo + hi >> 1;
			float b = array[i];
			if (b == value)
				return i;
			if (b < value)
				lo = i + 1;
			else
				hi = i - 1;
		} while (true);
		return ~lo;
	}

	public static String joinStrings(String strings[])
	{
		if (isNonEmptyArray(strings))
			return StringHelper.joinWith("", strings);
		else
			return "";
	}

	/**
	 * Arrays.sort on the half-open range [start, start + len). It orders -0.0 before 0.0 and
	 * places NaN last.
	 */
	public static void sortDoubles(double a[], int start, int len)
	{
		Arrays.sort(a, start, start + len);
	}

	/**
	 * No range check is made. Writing past the end raises ArrayIndexOutOfBoundsException after the
	 * earlier indices have already been filled.
	 */
	public static void fillBytes(byte b[], byte value, int start,
			int length)
	{
		for (int i = 0; i < length; i++)
			b[start + i] = value;

	}

	/**
	 * The length mismatch throws. Per-index differences are only printed, and only while the
	 * SharedFlag instance's set flag is true.
	 */
	public static void logByteDifferences(byte b1[], byte b2[])
	{
		if (b1.length != b2.length)
			throw new IllegalStateException(StringHelper.formatObjects(
					ErrorTextA.decode(""), Integer.valueOf(b1.length),
					Integer.valueOf(b2.length)));
		for (int i = 0; i < b1.length; i++)
		{
			if (b1[i] != b2[i] && SharedFlag.getInstance().set)
			{
				System.out.println(StringHelper.formatObjects(
						ContentStreamBuilder.decode(""), Integer.valueOf(i),
						Byte.valueOf(b1[i]), Byte.valueOf(b2[i])));
			}
		}

	}

	/**
	 * Each element is cast to Integer and unboxed. A non-Integer element raises
	 * ClassCastException, and a null element raises NullPointerException.
	 */
	public static int[] toIntArray(ArrayList list)
	{
		int arr[] = new int[list.size()];
		for (int i = 0; i < arr.length; i++)
			arr[i] = ((Integer) list.get(i)).intValue();

		return arr;
	}

	public static boolean isNonEmptyArray(String strings[])
	{
		return strings != null && strings.length > 0;
	}

	public static int indexOfDouble(double a[], double value, int start,
			int len)
	{
		if (a == null)
			throw new NullPointerException(ErrorTextA.decode(""));
		// start may equal a.length when len is 0, and the search then returns -1.
		if (start < 0 || start > a.length)
			throw new ArgumentOutOfRangeException2(ContentStreamBuilder.decode(""));
		int endIndex = start + len;
		if (len < 0 || endIndex > a.length)
			throw new ArgumentOutOfRangeException2(
					ErrorTextA.decode(""));
		for (int i = start; i < endIndex; i++)
			if (value == a[i])
				return i;

		return -1;
	}

	public static void assertByteArraysEqual(byte a1[], byte a2[])
	{
		int l = Math.min(a1.length, a2.length);
		for (int i = 0; i < l; i++)
		{
			if (a1[i] != a2[i])
			{
				throw new IllegalStateException(StringHelper.formatObjects(
						ContentStreamBuilder.decode(""), Integer.valueOf(i),
						Byte.valueOf(a1[i]), Byte.valueOf(a2[i])));
			}
		}

		if (a1.length != a2.length)
			throw new IllegalStateException(StringHelper.formatObjects(
					ErrorTextA.decode(""), Integer.valueOf(a1.length),
					Integer.valueOf(a2.length)));
		else
			return;
	}

	public static boolean floatArrayEquals(float a1[], float a2[])
	{
		if (a1.length != a2.length)
		{
			return false;
		}
		int i = 0;
		do
		{
			if (i >= a1.length)
				break;
			if (a1[i] != a2[i])
			{
				return false;
			}
			i++;
		} while (true);
		return true;
	}

	public static int binarySearchDouble(double array[], int startIndex,
			int length, double value)
	{
		int lo = startIndex;
		int hi = (startIndex + length) - 1;
		do
		{
			if (lo > hi)
				break;
			int i = lo + hi >> 1;
			double b = array[i];
			if (b == value)
				return i;
			if (b < value)
				lo = i + 1;
			else
				hi = i - 1;
		} while (true);
		return ~lo;
	}

	/**
	 * Compares only the first len elements. A len beyond either array's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static boolean byteArrayEqualsUpTo(byte a1[], byte a2[], int len)
	{
		int i = 0;
		do
		{
			if (i >= len)
				break;
			if (a1[i] != a2[i])
			{
				return false;
			}
			i++;
		} while (true);
		return true;
	}

	/** The object as the given type, or null when it is null or of another type. */
	public static <T> T tryCast(Object o, Class<T> type)
	{
		return type.isInstance(o) ? type.cast(o) : null;
	}

	/** As tryCast. */
	public static <T> T as(Object o, Class<T> type)
	{
		return tryCast(o, type);
	}

	/**
	 * Copies count bytes from one array of primitives to another, whatever their element types,
	 * the elements being laid out little-endian; offsets are in bytes.
	 */
	public static void copy(Object src, int srcOffset, Object dst, int dstOffset, int count)
	{
		// For a byte[] source this is the source array itself. Other element types produce a
		// freshly encoded little-endian copy.
		byte[] from = primitiveBytes(src);
		// A byte[] destination is written directly, so the decode step below is skipped.
		if (dst instanceof byte[])
		{
			System.arraycopy(from, srcOffset, (byte[]) dst, dstOffset, count);
			return;
		}
		// This buffer holds the destination's current contents. Bytes outside the copied range
		// therefore keep their values when the whole array is decoded back. Example: copying 4
		// bytes from int[] {0x00020001} into a short[2] yields {1, 2}.
		byte[] to = primitiveBytes(dst);
		System.arraycopy(from, srcOffset, to, dstOffset, count);
		java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(to).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		if (dst instanceof short[]) buf.asShortBuffer().get((short[]) dst);
		else if (dst instanceof char[]) buf.asCharBuffer().get((char[]) dst);
		else if (dst instanceof int[]) buf.asIntBuffer().get((int[]) dst);
		else if (dst instanceof long[]) buf.asLongBuffer().get((long[]) dst);
		else if (dst instanceof float[]) buf.asFloatBuffer().get((float[]) dst);
		else if (dst instanceof double[]) buf.asDoubleBuffer().get((double[]) dst);
		else if (dst instanceof boolean[])
		{
			boolean[] b = (boolean[]) dst;
			// Every nonzero byte becomes true.
			for (int k = 0; k < b.length; k++) b[k] = to[k] != 0;
		}
		else throw new IllegalArgumentException("dst");
	}

	// the bytes of an array of primitives, little-endian
	private static byte[] primitiveBytes(Object array)
	{
		if (array instanceof byte[]) return (byte[]) array;
		if (array instanceof boolean[])
		{
			boolean[] b = (boolean[]) array;
			byte[] r = new byte[b.length];
			for (int k = 0; k < b.length; k++) r[k] = (byte) (b[k] ? 1 : 0);
			return r;
		}
		// Bytes per element. A zero means the argument is not a supported primitive array.
		int size = array instanceof short[] || array instanceof char[] ? 2
				: array instanceof int[] || array instanceof float[] ? 4
				: array instanceof long[] || array instanceof double[] ? 8 : 0;
		if (size == 0) throw new IllegalArgumentException("array");
		java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(java.lang.reflect.Array.getLength(array) * size)
				.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		if (array instanceof short[]) buf.asShortBuffer().put((short[]) array);
		else if (array instanceof char[]) buf.asCharBuffer().put((char[]) array);
		else if (array instanceof int[]) buf.asIntBuffer().put((int[]) array);
		else if (array instanceof long[]) buf.asLongBuffer().put((long[]) array);
		else if (array instanceof float[]) buf.asFloatBuffer().put((float[]) array);
		else buf.asDoubleBuffer().put((double[]) array);
		return buf.array();
	}

}
