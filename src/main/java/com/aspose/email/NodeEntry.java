package com.aspose.email;

import com.aspose.email.system.BitConverter;

/**
 * An entry of the node B-tree of a PST file: the node ID, the block holding the node data, the
 * block holding its subnodes and the ID of the parent node.
 */
class NodeEntry implements Cursor
{
	private NodeId nodeId;
	private BlockPointer dataBlock;
	private BlockPointer subnodeBlock;
	private final NodeId parentId;
	private long offset;

	/**
	 * Reads an entry from the bytes of a leaf page.
	 *
	 * @param entry The bytes of the entry.
	 * @param format 0 for Unicode files, else ANSI.
	 */
	NodeEntry(byte[] entry, int format)
	{
		// Unicode: node ID at 0, 8-byte data and subnode block IDs at 8 and 16, parent at 24;
		// bytes 4 to 7 are not read. ANSI: four 4-byte fields at 0, 4, 8 and 12.
		if (format == 0)
		{
			this.nodeId = new NodeId(BitConverter.toUInt32(entry, 0));
			this.dataBlock = BlockPointer.create(BitConverter.toInt64(entry, 8), format);
			this.subnodeBlock = BlockPointer.create(BitConverter.toInt64(entry, 16), format);
			this.parentId = new NodeId(BitConverter.toUInt32(entry, 24));
		}
		else
		{
			this.nodeId = new NodeId(BitConverter.toUInt32(entry, 0));
			this.dataBlock = BlockPointer.create(BitConverter.toUInt32(entry, 4), format);
			this.subnodeBlock = BlockPointer.create(BitConverter.toUInt32(entry, 8), format);
			this.parentId = new NodeId(BitConverter.toUInt32(entry, 12));
		}
	}

	/**
	 * Initializes a new entry.
	 *
	 * @param nodeId The node ID.
	 * @param dataBlock The block of the node data.
	 * @param subnodeBlock The ID of the block of the subnodes (0 for none).
	 * @param parentId The parent node ID.
	 * @param format 0 for Unicode files, else ANSI.
	 */
	NodeEntry(NodeId nodeId, BlockPointer dataBlock, long subnodeBlock, NodeId parentId, int format)
	{
		this.nodeId = nodeId;
		this.dataBlock = dataBlock;
		this.subnodeBlock = BlockPointer.create(subnodeBlock, format);
		// A null parent becomes node ID 0.
		this.parentId = parentId == null ? new NodeId(0L) : parentId;
	}

	/**
	 * Initializes a new entry from plain values.
	 *
	 * @param nodeId The node ID.
	 * @param dataBlock The ID of the block of the node data.
	 * @param subnodeBlock The ID of the block of the subnodes (0 for none).
	 * @param parentId The parent node ID.
	 * @param format 0 for Unicode files, else ANSI.
	 */
	NodeEntry(long nodeId, long dataBlock, long subnodeBlock, long parentId, int format)
	{
		this(new NodeId(nodeId), BlockPointer.create(dataBlock, format), subnodeBlock, new NodeId(parentId), format);
	}

	final NodeId getNodeId()
	{
		return this.nodeId;
	}

	final NodeId getParentId()
	{
		return this.parentId;
	}

	final BlockPointer getDataBlock()
	{
		return this.dataBlock;
	}

	final void setDataBlock(BlockPointer value)
	{
		this.dataBlock = value;
	}

	final BlockPointer getSubnodeBlock()
	{
		return this.subnodeBlock;
	}

	final void setSubnodeBlock(BlockPointer value)
	{
		this.subnodeBlock = value;
	}

	/**
	 * Gets the position of the entry in the file, where it was read from one.
	 */
	final long getOffset()
	{
		return this.offset;
	}

	final void setOffset(long value)
	{
		this.offset = value;
	}

	@Override
	public int getPosition()
	{
		return (int) this.offset;
	}

	/**
	 * Gets the key of the entry: the node ID.
	 */
	@Override
	public long getLength()
	{
		return this.nodeId.getPacked();
	}

	@Override
	public void seek(long value)
	{
		// Seeking replaces the key and keeps only the low 32 bits of the value; the blocks and the
		// offset stay as they were.
		this.nodeId = new NodeId(value);
	}

	@Override
	public Cursor next()
	{
		// Returns a copy of this entry, offset included, and not the entry that follows it in a
		// page.
		NodeEntry copy = new NodeEntry(this.nodeId, this.dataBlock, this.subnodeBlock.getValue(), this.parentId, 0);
		copy.offset = this.offset;
		return copy;
	}

	@Override
	public int getKind()
	{
		return 1;
	}
}
