package com.aspose.email;

/**
 * The identifier of a node of a PST file (NID): a 32-bit value whose low 5 bits give the node type
 * and whose upper 27 bits give the index of the node among the nodes of that type.
 */
class NodeId
{
	/**
	 * The number of bits of the type part.
	 */
	private static final int TYPE_BITS = 5;

	/**
	 * The mask of the type part.
	 */
	private static final long TYPE_MASK = 0x1FL;

	/**
	 * The packed 32-bit value.
	 */
	private final long packed;

	/**
	 * Initializes a new instance from a packed 32-bit value.
	 *
	 * @param packed The packed value; only its low 32 bits are kept.
	 */
	NodeId(long packed)
	{
		// Only the low 32 bits are kept, so -1 gives 0xFFFFFFFF, and values that are equal modulo
		// 2^32 compare equal.
		this.packed = packed & 0xFFFFFFFFL;
	}

	/**
	 * Initializes a new instance from a node type and an index.
	 *
	 * @param type The node type (0 to 31).
	 * @param index The index of the node among the nodes of its type.
	 */
	NodeId(short type, long index)
	{
		// The type is cut to 5 bits and the index to 27; type 2 with index 9 gives (9 << 5) | 2 =
		// 0x122.
		this.packed = ((index << TYPE_BITS) | (type & TYPE_MASK)) & 0xFFFFFFFFL;
	}

	/**
	 * Gets the packed value as an unsigned 32-bit number.
	 */
	final long getPacked()
	{
		return this.packed;
	}

	/**
	 * Gets the packed value as an unsigned 32-bit number.
	 */
	final long getLength()
	{
		return this.packed;
	}

	/**
	 * Gets the packed value as an unsigned 32-bit number.
	 */
	final long getValue()
	{
		return this.packed;
	}

	/**
	 * Gets the packed value as it is written in the file (32 bits).
	 */
	final int getId()
	{
		// IDs with the top bit set come out negative.
		return (int) this.packed;
	}

	/**
	 * Gets the node type: the low 5 bits (2 a folder, 3 a search folder, 4 a message, 5 an attachment...).
	 */
	final int getNodeType()
	{
		return (int) (this.packed & TYPE_MASK);
	}

	/**
	 * Gets the node type: the low 5 bits.
	 */
	final int getType()
	{
		return this.getNodeType();
	}

	/**
	 * Gets the node type: the low 5 bits.
	 */
	final int getSlot()
	{
		return this.getNodeType();
	}

	/**
	 * Gets the index of the node among the nodes of its type: the upper 27 bits.
	 */
	final long getIndex()
	{
		// The unsigned shift keeps the index in the range 0 to 0x7FFFFFF.
		return this.packed >>> TYPE_BITS;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof NodeId && ((NodeId) obj).packed == this.packed;
	}

	@Override
	public int hashCode()
	{
		// Consistent with equals, since both use the packed value.
		return (int) this.packed;
	}

	@Override
	public String toString()
	{
		// Lower-case hex with no prefix or padding, so 0x122 prints as 122.
		return Long.toHexString(this.packed);
	}
}
