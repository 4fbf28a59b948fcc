/*
 * Pairs a name with a byte array. The constructor stores the given array and getData returns that
 * same array, so a caller's changes to it show through.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/*
 * A named blob of data with an associated name
 */
class NamedBlob
{
	private String name;
	private byte[] data;

	public NamedBlob(String name, byte[] buffer)
	{
		this.name = name;
		this.data = buffer;
	}

	public final String getName() {
		return name;
	}

	public final byte[] getData() {
		return data;
	}

	public final void setData(byte[] value) {
		data = value;
	}

	static boolean hasValidName(NamedBlob blob)
	{
		// Compares the blob's name with entry 8 of ErrorCodeTable through StringHelper.equals,
		// passing (short)5 as the comparison argument. A null blob throws.
		return StringHelper.equals(blob.getName(), ErrorCodeTable.nameAt(8), (short)5);
	}
}
