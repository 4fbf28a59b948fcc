package com.aspose.email;

class IndexEntry
{
	private final BlockPointer value;
	
	/**
	 Gets the value.
	 
	 @return The raw value.
	 */	
	public final BlockPointer getValue()
	{
		return value;
	}
	
	private final NodeId key;
	
	/**
	 Gets the key.
	 
	 @return The key.
	 */	
	public final NodeId getKey()
	{
		return key;
	}
	
	/**
	 Initializes a new instance.
	 
	 @param index The index.
	 @param address The address.
	 @param dataId The data identifier.
	 */	
	public IndexEntry(long index, long address, int dataId)
	{
		this.value = BlockPointer.create(address, dataId);
		this.key = new NodeId(index);
	}
}
