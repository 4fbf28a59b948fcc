package com.aspose.email;

/**
 * An allocation map page of a PST file: one bit for each 64 bytes of the region the map covers,
 * set where the space is used.
 */
class BitmapPage
{
	/**
	 * The offset of the first allocation map.
	 */
	private static final long FIRST_MAP = 17408L;

	/**
	 * The size of the region one map covers.
	 */
	private static final long REGION_SIZE = 253952L;

	/**
	 * The size of the slot one bit stands for.
	 */
	private static final int SLOT_SIZE = 64;

	private final byte[] bytes;
	private final PageNode.Trailer trailer;
	private final long index;

	/**
	 * Initializes a new instance of the BitmapPage class.
	 *
	 * @param bytes The map bits.
	 * @param trailer The page trailer.
	 * @param index The index of the map in the file.
	 */
	BitmapPage(byte[] bytes, PageNode.Trailer trailer, long index)
	{
		this.bytes = bytes;
		this.trailer = trailer;
		this.index = index;
	}

	/**
	 * Gets the index of the map in the file.
	 */
	final long getIndex()
	{
		return this.index;
	}

	/**
	 * Gets the page trailer.
	 */
	final PageNode.Trailer getTrailer()
	{
		return this.trailer;
	}

	/**
	 * Gets the map bits.
	 */
	final byte[] getBytes()
	{
		return this.bytes;
	}

	/**
	 * Finds free space in the region of the map and marks it used. Pages (512 bytes) are
	 * aligned on 512 bytes.
	 *
	 * @param size The number of bytes to allocate (a multiple of 64).
	 * @return The offset of the space in the file, or -1 if the region has no room.
	 */
	final long allocate(int size)
	{
		int count = (size + SLOT_SIZE - 1) / SLOT_SIZE;
		int step = size == 512 ? 8 : 1;
		int total = this.bytes.length * 8;
		for (int start = 0; start + count <= total; start += step)
		{
			int run = 0;
			while (run < count && !this.isSet(start + run))
			{
				run++;
			}

			if (run == count)
			{
				for (int i = 0; i < count; i++)
				{
					this.setBit(start + i, true);
				}

				return FIRST_MAP + this.index * REGION_SIZE + (long) start * SLOT_SIZE;
			}

			if (step == 1)
			{
				start += run;
			}
		}

		return -1L;
	}

	/**
	 * Marks a run of slots free.
	 *
	 * @param start The first slot.
	 * @param count The number of slots.
	 */
	final void setBits(int start, int count)
	{
		for (int i = start; i < start + count && i < this.bytes.length * 8; i++)
		{
			this.setBit(i, false);
		}
	}

	private boolean isSet(int bit)
	{
		return (this.bytes[bit >> 3] & (0x80 >> (bit & 7))) != 0;
	}

	private void setBit(int bit, boolean value)
	{
		if (value)
		{
			this.bytes[bit >> 3] |= (byte) (0x80 >> (bit & 7));
		}
		else
		{
			this.bytes[bit >> 3] &= (byte) ~(0x80 >> (bit & 7));
		}
	}
}
