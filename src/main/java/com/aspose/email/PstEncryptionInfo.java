package com.aspose.email;

/**
 * The root structure of the PST file header: the end of the file, the last allocation map, the
 * free space counters, the roots of the node and block B-trees and the state of the allocation maps.
 */
class PstEncryptionInfo
{
	/**
	 * The field names do not follow the header layout; go by the getter comments. For example,
	 * fifthOffset is the end of the file.
	 */
	private long firstOffset;
	private long secondOffset;
	private long thirdOffset;
	private long fourthOffset;
	private long fifthOffset;
	/**
	 * position and fourthOffset both hold page map free space: fourthOffset the value as kept,
	 * position the one stored in the header.
	 */
	private long position;
	/**
	 * size is the allocation map state, and 0 means the maps are not valid.
	 */
	private int size;
	/**
	 * rangeA is the node B-tree root and rangeB the block B-tree root. Swapping them sends lookups
	 * to the wrong tree.
	 */
	private BlockRef rangeA;
	private BlockRef rangeB;

	/**
	 * Gets the offset of the last allocation map page.
	 */
	final long getFirstOffset()
	{
		return this.firstOffset;
	}

	final void setFirstOffset(long value)
	{
		this.firstOffset = value;
	}

	/**
	 * Gets the free space of all allocation maps.
	 */
	final long getSecondOffset()
	{
		return this.secondOffset;
	}

	final void setSecondOffset(long value)
	{
		this.secondOffset = value;
	}

	/**
	 * Gets the running free space counter that allocations update.
	 */
	final long getThirdOffset()
	{
		return this.thirdOffset;
	}

	final void setThirdOffset(long value)
	{
		this.thirdOffset = value;
	}

	/**
	 * Gets the free space of the page maps.
	 */
	final long getFourthOffset()
	{
		return this.fourthOffset;
	}

	final void setFourthOffset(long value)
	{
		this.fourthOffset = value;
	}

	/**
	 * Gets the end of the file (the end of the last allocation map region).
	 */
	final long getFifthOffset()
	{
		return this.fifthOffset;
	}

	final void setFifthOffset(long value)
	{
		this.fifthOffset = value;
	}

	/**
	 * Gets the free space of the page maps as stored in the header.
	 */
	final long getPosition()
	{
		return this.position;
	}

	final void setPosition(long value)
	{
		this.position = value;
	}

	/**
	 * Gets the state of the allocation maps; 0 when they are not valid.
	 */
	final int getSize()
	{
		return this.size;
	}

	final void setSize(int value)
	{
		this.size = value;
	}

	/**
	 * Gets the reference to the root page of the node B-tree.
	 */
	final BlockRef getRangeA()
	{
		return this.rangeA;
	}

	final void setRangeA(BlockRef value)
	{
		this.rangeA = value;
	}

	/**
	 * Gets the reference to the root page of the block B-tree.
	 */
	final BlockRef getRangeB()
	{
		return this.rangeB;
	}

	final void setRangeB(BlockRef value)
	{
		this.rangeB = value;
	}
}
