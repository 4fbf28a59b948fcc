/*
 * Mutable record describing a block: start and end positions, length, size, left and right block
 * references and a depth, each with a getter and setter. The handle and index fields start at -1
 * and are only written, through setHandle and setIndex.
 */
package com.aspose.email;

class BlockDescriptor2
{
	
	private long start;
	public final long getStart()
	{
		return start;
	}
	public final void setStart(long value)
	{
		start = value;
	}
	
	private long end;
	public final long getEnd()
	{
		return end;
	}
	public final void setEnd(long value)
	{
		end = value;
	}
	/**
	 * Writes the index field declared at the end of the class, which otherwise keeps -1.
	 */
	public final void setIndex(long value)
	{
		index = value;
	}
	
	private long length;
	public final long getLength()
	{
		return length;
	}
	public final void setLength(long value)
	{
		length = value;
	}
	
	private long size;
	public final long getSize()
	{
		return size;
	}
	public final void setSize(long value)
	{
		size = value;
	}
	
	private BlockRef left;
	public final BlockRef getLeft()
	{
		return left;
	}
	public final void setLeft(BlockRef value)
	{
		left = value;
	}
	
	private BlockRef right;
	public final BlockRef getRight()
	{
		return right;
	}
	public final void setRight(BlockRef value)
	{
		right = value;
	}
	
	private int depth;
	public final int getDepth()
	{
		return depth;
	}
	public final void setDepth(int value)
	{
		depth = value;
	}
	
	
	private long handle = -1;
	public final void setHandle(long value)
	{
		handle = value;
	}
	private long index = -1;
}
