/*
 * Holds a block pointer made by BlockPointer.create from the first constructor argument and the
 * mode, plus a long taken from the second argument; getTarget, getBlockId and getPointer all
 * return that same pointer, which alone can be replaced.
 */
package com.aspose.email;

class BlockRef 
{	
	private final long position;
	private BlockPointer target;
	
	public BlockRef(long position, long key, int mode) 
	{
		this.target = BlockPointer.create(position, mode);	
		this.position = key;		
	}

	public final BlockPointer getTarget() 
	{
		return this.target;
	}

	/**
	 * Gets the pointer of the block written (the target).
	 */
	public final BlockPointer getBlockId()
	{
		return this.target;
	}

	public final void setTarget(BlockPointer value) 
	{ 
		this.target = value;
	}

	public final BlockPointer getPointer()
	{
		return this.target;
	}

	public final long getPosition()
	{
		return this.position;
	}
}
