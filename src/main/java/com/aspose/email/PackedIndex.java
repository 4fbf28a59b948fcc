package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;

class PackedIndex
{
    private final long packed;

    public final long getPacked()
    {
        return packed;
    }

    private final short slot;

    public final short getSlot()
    {
        return slot;
    }

    private final long index;

    public final long getIndex()
    {
        return index;
    }

    public PackedIndex(long packed)
    {
        this.packed = packed;
        this.index = ((int) packed &0x00000000FFFFFFFFL) >> 5;
        this.slot = (short)((int) ((int) packed &0x00000000FFFFFFFFL) & 0x1F);
    }

    public PackedIndex(short slot, long index)
    {
        this.slot = slot;
        this.index = index;
        this.packed =  ((int) (index << 5) & 0x00000000FFFFFFFFL) | (byte) slot;
    }

    protected final boolean equalsPacked(PackedIndex other)
    {
        return this.packed == other.packed;
    }

    /**
     Determines whether the specified {@link Object} is equal to the current {@link Object}.
     @param obj The {@link Object} to compare with the current {@link Object}.
     @return True if the specified {@link Object} is equal to the current {@link Object}; otherwise, false.
     @see {@link #hashCode()}*/
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectEquality.referenceEquals(null,  obj))
        {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectEquality.getType(obj) != ObjectEquality.getType(this))
        {
            return false;
        }

        return this.equalsPacked((PackedIndex) obj);
    }

    /**
     Serves as a hash function for a particular type.
     @return A hash code for the current {@link Object}.*/
    @Override
    public int hashCode()
    {
        return (int)this.packed;
    }
}
