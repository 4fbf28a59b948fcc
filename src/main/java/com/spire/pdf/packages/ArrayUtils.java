package com.spire.pdf.packages;

public class ArrayUtils {
	/**
	 * Determines whether both lists hold equal elements in the same order. A
	 * <code>null</code> list counts as empty.
	 */
	public static boolean elementsEqual(ArrayUtil first, ArrayUtil second) {
		int firstSize = first == null ? 0 : first.size();
		int secondSize = second == null ? 0 : second.size();
		if (firstSize != secondSize) {
			return false;
		}

		if (firstSize > 0) {
			for (int i = 0; i < firstSize; i++) {
				Object firstValue = first.get(i);
				Object secondValue = second.get(i);

				if (firstValue != null || secondValue != null) {
					if (firstValue == null || secondValue == null) {
						return false;
					}

					if (!firstValue.equals(secondValue)) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Create a new long[] array that is a copy of the specified array of long.
	 * <p>
	 * <strong>NOTE :</strong> if the array is <code>null</code>, returns
	 * <code>null</code>.
	 * </p>
	 *
	 * @param source
	 *            array to copy.
	 * @return array copy of source or <code>null</code> if null.
	 */
	public static long[] copyLongArray(long[] source) {
		long[] copyOf = null;
		if (source != null) {
			copyOf = new long[source.length];
			System.arraycopy(source, 0, copyOf, 0, source.length);
		}
		return copyOf;
	}

	/**
	 * Create a new int[] array that is a copy of the specified array of int.
	 * <p>
	 * <strong>NOTE :</strong> if the array is <code>null</code>, returns
	 * <code>null</code>.
	 * </p>
	 *
	 * @param source
	 *            array to copy.
	 * @return array copy of source or <code>null</code> if null.
	 */
	public static int[] copyIntArray(int[] source) {
		int[] copyOf = null;
		if (source != null) {
			copyOf = new int[source.length];
			System.arraycopy(source, 0, copyOf, 0, source.length);
		}
		return copyOf;
	}

	/**
	 * Check a range of the specified list.
	 * <p>
	 * The method checks that the list is not null, that offset and count are
	 * not negative, and that the range does not go past the end of the list.
	 * An exception is thrown on the first failed test.
	 * </p>
	 *
	 * @param array
	 *            the list to test.
	 * @param offset
	 *            index at which the range starts.
	 * @param count
	 *            number of elements in the range.
	 * @param arrayName
	 *            the name of the list (shown in error messages).
	 * @param indexName
	 *            the name of the offset (shown in error messages).
	 * @param countName
	 *            the name of the count (shown in error messages).
	 */
	public static void checkRange(ArrayUtil array, int offset, int count, String arrayName, String indexName,
			String countName) {
		// check the nulls first
		checkNotNull(array, arrayName);
		checkNonNegative(count, countName);
		checkNonNegative(offset, indexName);
		// an offset of 0 is allowed even for an empty list
		if (array.size() <= offset && !(offset == 0)) {
			throw new ArgumentOutOfRangeException2(indexName, TextKeys2.decode(""));
		}
		if (array.size() < offset + count) {
			throw new ArgumentOutOfRangeException2(countName, ColorConverter3.xorDecode(""));
		}
	}

	/**
	 * Sets the given range of the long[] array to 0.
	 *
	 * @param array  the array to treat.
	 * @param offset index at which to start.
	 * @param count  number of elements to clear.
	 */
	public static void clearLongRange(long[] array, int offset, int count) {
		if (array == null) {
			throw new NullArgumentException(TextKeys2.decode(""));
		}
		if (count < 0) {
			throw new ArgumentOutOfRangeException2(ColorConverter3.xorDecode(""));
		}
		if (offset > array.length - count) {
			throw new ArgumentOutOfRangeException2(TextKeys2.decode(""));
		}
		for (int i = offset; i < offset + count; ) {
			array[i++] = 0;
		}
	}

	/**
	 * Create a new float[] array that is a copy of the specified array of float.
	 * <p>
	 * <strong>NOTE :</strong> if the array is <code>null</code>, returns
	 * <code>null</code>.
	 * </p>
	 *
	 * @param source
	 *            array to copy.
	 * @return array copy of source or <code>null</code> if null.
	 */
	public static float[] copyFloatArray(float[] source) {
		float[] copyOf = null;
		if (source != null) {
			copyOf = new float[source.length];
			System.arraycopy(source, 0, copyOf, 0, source.length);
		}
		return copyOf;
	}

	/**
	 * <summary>
	 * Creates a byte array which is the clone of the given array.<br>
	 * </summary>
	 * <param name="source">The source byte array.</param>
	 * <returns>The resulting byte array.</returns>
	 */
	public static byte[] copyByteArray(byte[] source) {
		byte[] copyOf = null;
		if (source != null) {
			copyOf = new byte[source.length];
			System.arraycopy(source, 0, copyOf, 0, source.length);
		}
		return copyOf;
	}

	public static int[] copyIntArrayUnchecked(int[] source) {
		int[] copyOf = null;
		if (source != null) {
			copyOf = new int[source.length];
			System.arraycopy(source, 0, copyOf, 0, source.length);
		}
		return copyOf;
	}

	/**
	 * Create a new short[] array that is a copy of the specified array of short.
	 * <p>
	 * <strong>NOTE :</strong> if the array is <code>null</code>, returns
	 * <code>null</code>.
	 * </p>
	 *
	 * @param source
	 *            array to copy.
	 * @return array copy of source or <code>null</code> if null.
	 */
	public static short[] copyShortArray(short[] source) {
		short[] copyOf = null;
		if (source != null) {
			copyOf = new short[source.length];
			System.arraycopy(source, 0, copyOf, 0, source.length);
		}
		return copyOf;
	}

	/**
	 * <summary>
	 * Creates a double array which is the clone of the given array.<br>
	 * </summary>
	 * <param name="source">The source double array.</param>
	 * <returns>The resulting double array.</returns>
	 */

	public static double[] copyDoubleArray(double[] source) {
		double[] copyOf = null;
		if (source != null) {
			copyOf = new double[source.length];
			System.arraycopy(source, 0, copyOf, 0, source.length);
		}
		return copyOf;
	}

	/**
	 * Check that the specified value is not negative.
	 *
	 * @param index the value to test.
	 * @param name  the name of the value (shown in error messages).
	 * @throws ArgumentOutOfRangeException2
	 *             if the value is negative.
	 */
	public static void checkNonNegative(int index, String name) {
		if (index < 0) {
			throw new ArgumentOutOfRangeException2(name, ColorConverter3.xorDecode(""));
		}
	}

	// Decodes the text from its last character backwards, alternating two XOR keys.
	public static String decodeText(String msg) {
		int length = msg.length();
		char[] buf = new char[length];
		for (int j = length - 1; j >= 0;) {
			buf[j] = (char) (msg.charAt(j--) ^ ((4 << 3 ^ 3)));
			if (j < 0) {
				break;
			}
			buf[j] = (char) (msg.charAt(j--) ^ (((3 ^ 5) << 4 ^ 5)));
		}
		return new String(buf);
	}

	public static void clearIntRange(int[] array, int offset, int count) {
		if (array == null) {
			throw new NullArgumentException(TextKeys2.decode(""));
		}
		if (count < 0) {
			throw new ArgumentOutOfRangeException2(ColorConverter3.xorDecode(""));
		}
		if (offset > array.length - count) {
			throw new ArgumentOutOfRangeException2(TextKeys2.decode(""));
		}
		for (int i = offset; i < offset + count; ) {
			array[i++] = 0;
		}
	}

	public static void checkNonNegativeLong(long v, String name) {
		if (v < 0) {
			throw new ArgumentOutOfRangeException2(name, ColorConverter3.xorDecode(""));
		}
	}

	public static void clearByteRange(byte[] array, int offset, int count) {
		if (array == null) {
			throw new NullArgumentException(TextKeys2.decode(""));
		}
		if (count < 0) {
			throw new ArgumentOutOfRangeException2(ColorConverter3.xorDecode(""));
		}
		if (offset > array.length - count) {
			throw new ArgumentOutOfRangeException2(TextKeys2.decode(""));
		}
		for (int i = offset; i < offset + count; ) {
			array[i++] = 0;
		}
	}

	public static void checkRangeSimple(ArrayUtil array, int offset, int count) {
		checkRange(array, offset, count, ColorConverter3.xorDecode(""), TextKeys2.decode(""),
				ColorConverter3.xorDecode(""));
	}

	public static int[] newIntArray(int length) {
		return new int[length];
	}

	/**
	 * Make a clone of a byte[] array
	 * <p>
	 * The method copies all elements from <code>source</code> to a new
	 * array. If <code>source</code> is <code>null</code> then <code>null</code> is
	 * returned.
	 * </p>
	 *
	 * @param source
	 *            the array to clone.
	 * @return The copied array.
	 */
	public static byte[] cloneByteArray(byte[] source) {
		byte[] copyOf = null;
		if (source != null) {
			copyOf = new byte[source.length];
			System.arraycopy(source, 0, copyOf, 0, source.length);
		}
		return copyOf;
	}

	/**
	 * Check an object is not null
	 * 
	 * @param array the object to check.
	 * @param name  the name of the object (shown in any error messages).
	 * @throws NullArgumentException if the array is null.
	 */
	public static void checkNotNull(ArrayUtil array, String name) {
		if (array == null) {
			throw new NullArgumentException(name);
		}
	}
}
