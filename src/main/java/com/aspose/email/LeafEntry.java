package com.aspose.email;

class LeafEntry
{
	private final BlockPointer first;
	
	/**
	 Gets the first.
	 
	 @return The first value.
	 */	
	public final BlockPointer getFirst()
	{
		return first;
	}
	
	private final BlockPointer second;
	
	/**
	 Gets the second.
	 
	 @return The second value.
	 */	
	public final BlockPointer getSecond()
	{
		return second;
	}
	
	private final NodeId key;
	
	/**
	 Gets the key.
	 
	 @return The key value.
	 */	
	public final NodeId getKey()
	{
		return key;
	}
	
	private int flags;
	
	/**
	 Gets the flags.
	 
	 @return The flags value.
	 */	
	public final int getFlags()
	{
		return flags;
	}
	
	/**
	 Sets the flags.
	 
	 @param value The value.
	 */	
	public final void setFlags(int value)
	{
		flags = value;
	}
	
	/**
	 Initializes a new instance.
	 
	 @param key The key.
	 @param first The first.
	 @param second The second.
	 @param dataId The data identifier.
	 */	
	public LeafEntry(long key, long first, long second, int dataId)
	{
		this.key = new NodeId(key);
		this.first = BlockPointer.create(first, dataId);
		this.second = BlockPointer.create(second, dataId);
	}
}
