package com.aspose.email;

import com.aspose.email.system.BitConverter;

/**
 * The prefix of a storage header: its signature (16 bits), then the length of the header data
 * that follows the prefix (32 bits).
 */
class HeaderPrefix
{
	private final int signature;
	private final int length;

	/**
	 * Reads the prefix.
	 *
	 * @param data The bytes holding the prefix.
	 * @param offset The offset of the prefix in them.
	 */
	HeaderPrefix(byte[] data, int offset)
	{
		// The prefix takes six bytes from offset: two for the signature, then four for the length,
		// in the byte order BitConverter reads.
		this.signature = BitConverter.toUInt16(data, offset);
		this.length = (int) BitConverter.toUInt32(data, offset + 2);
	}

	/**
	 * Gets the signature of the header.
	 */
	final int getSignature()
	{
		return this.signature;
	}

	/**
	 * Gets the length of the header data that follows the prefix.
	 */
	final int getLength()
	{
		return this.length;
	}
}
