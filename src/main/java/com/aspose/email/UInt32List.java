package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

/**
 * A list of unsigned 32-bit values: the sector chains (FAT, mini FAT, DIFAT) of a compound
 * file. A value is the number of the next sector of a chain, or one of the markers
 * 0xFFFFFFFE (end of chain), 0xFFFFFFFF (free), 0xFFFFFFFD (FAT sector), 0xFFFFFFFC (DIFAT
 * sector).
 */
class UInt32List
{
	/**
	 * The array starts with room for 128 values, and only the first count of them are in the list.
	 */
	private long[] values = new long[128];
	private int count;

	UInt32List()
	{
	}

	/**
	 * Reads the little-endian values of a stream from its start.
	 */
	UInt32List(MemoryStream stream)
	{
		byte[] data = stream.toArray();
		// Trailing bytes that do not make a full value are ignored: 10 bytes give 2 values.
		for (int i = 0; i + 4 <= data.length; i += 4)
		{
			// Little-endian: bytes 01 02 00 00 give 0x201, which is 513.
			this.addItem((data[i] & 0xFFL) | (data[i + 1] & 0xFFL) << 8 | (data[i + 2] & 0xFFL) << 16 | (data[i + 3] & 0xFFL) << 24);
		}
	}

	final void addItem(long value)
	{
		if (this.count == this.values.length)
		{
			// Doubling: the 129th value grows the array from 128 to 256.
			long[] grown = new long[this.values.length * 2];
			System.arraycopy(this.values, 0, grown, 0, this.count);
			this.values = grown;
		}
		// Masked to 32 bits, so -2 is kept as 0xFFFFFFFE, the end-of-chain marker.
		this.values[this.count++] = value & 0xFFFFFFFFL;
	}

	final int size()
	{
		return this.count;
	}

	/**
	 * Gets the value at an index.
	 */
	final long getValue(long index)
	{
		// Checked against count, not against the array length, since the spare slots hold 0.
		if (index < 0 || index >= this.count)
		{
			throw new IndexOutOfBoundsException("Sector " + index + " is out of the table (" + this.count + ").");
		}
		return this.values[(int) index];
	}

	/**
	 * Gets the sector that follows a sector in its chain.
	 */
	final long getNext(long sector)
	{
		// Masked so that a sector given as a negative int value is read as unsigned. -1 becomes
		// 0xFFFFFFFF, which is past any table, so it throws.
		return this.getValue(sector & 0xFFFFFFFFL);
	}

	/**
	 * Writes the values as little-endian unsigned 32-bit integers.
	 */
	final MemoryStream toStream()
	{
		byte[] data = new byte[this.count * 4];
		for (int i = 0; i < this.count; i++)
		{
			long value = this.values[i];
			// Each cast keeps the low 8 bits of the shifted value.
			data[i * 4] = (byte) value;
			data[i * 4 + 1] = (byte) (value >> 8);
			data[i * 4 + 2] = (byte) (value >> 16);
			data[i * 4 + 3] = (byte) (value >> 24);
		}
		return new MemoryStream(data);
	}
}
