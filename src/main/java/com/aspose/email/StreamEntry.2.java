package com.aspose.email;

class StreamEntry
{
    private BlockPointer owner;
    private long offset;
    private int size;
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

    public final int getSize()
    {
        return size;
    }

    public final void setSize(int size)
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
}
