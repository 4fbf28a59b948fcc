package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UInt32Helper;

class PackedIndex
{
    private long packed;

    public final long getPacked()
    {
        return packed;
    }

    private short slot;

    public final short getSlot()
    {
        return slot;
    }

    protected long index;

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

    protected PackedIndex() 
    {
    }

    PackedIndex(int index, int level)
    {
        this.index = index;
        this.level = level;
        this.key = ((level & 0x0000FFFF) << 16) | ((index & 0x0000FFFF) << 5);
    }

    /** 
     Gets the level.
    */
    final int getLevel()
    {
        return level;
    }

    protected int level;

    protected long key;

    final long getKey()
    {
        return key;
    }

    public final boolean sameKey(PackedIndex other)
    {
        if (other == null)
            return false;

        return this.getKey() == other.getKey();
    }

    @Override
    public String toString()
    {
        return StringHelper.concat(new String[]{"", UInt32Helper.format(key, "")});
    }
}
