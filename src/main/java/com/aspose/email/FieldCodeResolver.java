/*
 * Reads a record body from a buffer: a one-byte prefix length, then the address bytes the prefix
 * leaves, then a name only if the prefix is nonzero. The caller's position and length are
 * one-element arrays that get moved while reading and are put back at the end.
 */
package com.aspose.email;

/**
 * A DNS A6 record: the prefix length, the address suffix and the name of the prefix (RFC 2874).
 */
class FieldCodeResolver extends BinaryRecord {
	private int prefixLength;
	private byte[] addressSuffix;
	private String prefixName;

	public final int getPrefixLength() {
		return prefixLength;
	}

	public final byte[] getAddressSuffix() {
		return addressSuffix;
	}

	public final String getPrefixName() {
		return prefixName;
	}

	public FieldCodeResolver() {
	}

	public FieldCodeResolver(byte[] recordData, int[] position, int[] length) {
		super(recordData, position, length);
		int originalPosition = position[0], originalLength = length[0];
		position[0] -= super.getSize();
		length[0] += super.getSize();
		prefixLength = recordData[position[0]] & 0xff;
		position[0]++;
		length[0]--;
		// The suffix covers the bits of a 128-bit address past the prefix, rounded up to bytes: a
		// prefix of 64 gives (64+7)/8 = 8 bytes, and 0 gives 16.
		int suffixBytes = (128 - prefixLength + 7) / 8;
		addressSuffix = new byte[suffixBytes];
		System.arraycopy(recordData, position[0], addressSuffix, 0, suffixBytes);
		position[0] += suffixBytes;
		length[0] -= suffixBytes;
		if (prefixLength > 0) {
			prefixName = DnsNameCodec.NameReader.readName(recordData, position, length);
		}
		// Restoring both values leaves the caller's cursor where it was before this record.
		position[0] = originalPosition;
		length[0] = originalLength;
	}
}
