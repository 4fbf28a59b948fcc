package com.aspose.email;

/**
 * Computes the checksums of the PST file header and pages.
 */
final class ChecksumHelper
{
	private ChecksumHelper()
	{
	}

	/**
	 * Computes the checksum (CRC) of a range of bytes, as the file stores it.
	 *
	 * @param data The bytes.
	 * @return The checksum, an unsigned 32-bit value.
	 */
	static long compute(byte[] data)
	{
		// Returned as a long so the unsigned 32-bit value stays non-negative.
		return MapiPropertyUtils.computeHash(data);
	}
}
