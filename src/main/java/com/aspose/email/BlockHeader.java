package com.aspose.email;

import com.aspose.email.system.BitConverter;

/// <summary>
/// Block header; also an entry of the block B-tree of a PST file: the reference to a block,
/// the size of its data and the count of its references
/// </summary>
class BlockHeader implements Cursor
{
	private BlockRef blockRef;

	private int size;

	private int refCount;

	public ByteTagSegment identity;

	/// <summary>
	/// The 4 byte value at offset 6
	/// </summary>
	public long version;

	/// <summary>
	/// The 4 byte value at offset 18
	/// </summary>
	public long reserved;
	
	public BlockHeader(byte[] rawData)
	{
		this.identity = new ByteTagSegment(rawData, 0);
		this.version = BitConverter.toUInt32(rawData, 6);
		this.reserved = BitConverter.toUInt32(rawData, 18);
	}

	/// <summary>
	/// Initializes an entry of the block B-tree
	/// </summary>
	/// <param name="blockRef">The reference to the block</param>
	/// <param name="size">The size of the block data</param>
	/// <param name="refCount">The count of references to the block</param>
	public BlockHeader(BlockRef blockRef, int size, int refCount)
	{
		this.blockRef = blockRef;
		this.size = size;
		this.refCount = refCount;
	}

	/// <summary>
	/// Reads an entry of the block B-tree
	/// </summary>
	/// <param name="entry">The bytes of the entry</param>
	/// <param name="format">0 for Unicode files, else ANSI</param>
	public BlockHeader(byte[] entry, int format)
	{
		if (format == 0)
		{
			this.blockRef = new BlockRef(BitConverter.toInt64(entry, 0), BitConverter.toInt64(entry, 8), format);
			this.size = BitConverter.toUInt16(entry, 16);
			this.refCount = BitConverter.toUInt16(entry, 18);
		}
		else
		{
			this.blockRef = new BlockRef(BitConverter.toUInt32(entry, 0), BitConverter.toUInt32(entry, 4), format);
			this.size = BitConverter.toUInt16(entry, 8);
			this.refCount = BitConverter.toUInt16(entry, 10);
		}
	}

	public final BlockRef getBlockRef()
	{
		return this.blockRef;
	}

	public final int getSize()
	{
		return this.size;
	}

	public final int getRefCount()
	{
		return this.refCount;
	}

	public final void setRefCount(int value)
	{
		this.refCount = value;
	}

	/// <summary>
	/// The count of references to the block
	/// </summary>
	public final int getLimit()
	{
		return this.refCount;
	}

	@Override
	public int getPosition()
	{
		return 0;
	}

	/// <summary>
	/// The key of the entry: the block ID
	/// </summary>
	@Override
	public long getLength()
	{
		return this.blockRef.getBlockId().getValue();
	}

	@Override
	public void seek(long offset)
	{
		this.blockRef.setTarget(new BlockPointer(offset));
	}

	@Override
	public Cursor next()
	{
		return new BlockHeader(this.blockRef, this.size, this.refCount);
	}

	@Override
	public int getKind()
	{
		return 2;
	}
}
