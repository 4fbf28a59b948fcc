package com.aspose.email;

/** 
 Class representing a stream in the OLE file format.
*/
class StreamEntry extends DirectoryEntry
{
	/** 
	 Initializes a new instance of the StreamEntry class.
	 
	 @param info Directory entry information block.
	*/
	StreamEntry(DirectoryEntryInfo info)
	{
		super(info.copy());
	}

	/** 
	 Initializes a new instance of the StreamEntry class for a page trailer.
	*/
	StreamEntry()
	{
	}

    private BlockPointer owner;

    private long offset;

    private long size;

    // must be unsigned
    private byte flag;

    public final BlockPointer getOwner()
    {
        return owner;
    }

    public final void setOwner(BlockPointer owner)
    {
        this.owner = owner;
    }

    public final long getOffset()
    {
        return offset;
    }

    public final void setOffset(long offset)
    {
        this.offset = offset;
    }

    public final long getSize()
    {
        return size;
    }

    public final void setSize(long size)
    {
        this.size = size;
    }

    public final int getFlag()
    {
        return flag & 0xFF;
    }

    public final void setFlag(int value)
    {
        this.flag = (byte)value;
    }

    /** 
     Gets the kind of the page that this trailer closes (the flag byte).
    */
    final int getKind()
    {
        return getFlag();
    }
}
