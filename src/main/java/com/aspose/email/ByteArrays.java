package com.aspose.email;

/**
 * Tests on byte arrays.
 */
final class ByteArrays
{
	private ByteArrays()
	{
	}

	/**
	 * Tells whether an array starts with a prefix.
	 *
	 * @param data The array.
	 * @param prefix The prefix.
	 * @return True if the array starts with the prefix; false if either is null or the prefix is empty.
	 */
	static boolean startsWith(byte[] data, byte[] prefix)
	{
		if (data == null || prefix == null || prefix.length == 0)
		{
			return false;
		}

		return ByteArrayJoiner.matchesAt(data, 0, prefix);
	}
}
