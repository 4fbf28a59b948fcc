/*
 * Supplies fixed byte sequences for encoding, one per method. Each call builds a new array, so a
 * caller may change the returned bytes without affecting later calls.
 */
package com.spire.pdf.packages;

public final class AsnTags
{
	public byte[] octetStringTag ()
	{
		return new byte[] { 0x04 };
	}

	public byte[] endOfContentsTag ()
	{
		return new byte[] { 0x00 };
	}

	public byte[] booleanTag ()
	{
		return new byte[] { 0x01 };
	}

	public byte[] stringTag ()
	{
		return new byte[] { 0x03 };
	}

	public byte[] nullTag ()
	{
		return new byte[] { 0x05 };
	}

	public byte[] zeroTag ()
	{
		return new byte[] { 0x00 };
	}

	public byte[] externalTag ()
	{
		return new byte[] { 0x08 };
	}

	public byte[] bitStringTag ()
	{
		return new byte[] { 0x01 };
	}

	public byte[] indefiniteLengthMarker ()
	{
		// Unlike the one-byte tags, this returns four bytes, each 0xFF.
		return new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF };
	}

	public byte[] objectDescriptorTag ()
	{
		return new byte[] { 0x07 };
	}

	public byte[] oidTag ()
	{
		return new byte[] { 0x06 };
	}

	public byte[] enumeratedTag ()
	{
		return new byte[] { 0x02 };
	}
}
