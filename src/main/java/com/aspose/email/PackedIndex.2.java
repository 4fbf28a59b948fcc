package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UInt32Helper;

class PackedIndex
{
    protected PackedIndex() 
    {
    }

    PackedIndex(long key)
    {
        index = (int)(((key & 0xFFFFFFFFL) & 0x0000FFE0L) >> 5);
        level = (int)((key & 0xFFFFFFFFL) >> 16);
        this.key = key;
    }

    PackedIndex(int index, int level)
    {
        this.index = index;
        this.level = level;
        this.key = ((level & 0x0000FFFF) << 16) | ((index & 0x0000FFFF) << 5);
    }

    protected int index;
    /** 
     Gets the level.
    */
    final int getLevel()
    {
        return level;
    }

    protected int level;
    /** 
     Gets the index.
    */
    final int getIndex()
    {
        return index;
    }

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
    public boolean equals(Object obj)
    {
        return sameKey(ArrayHelper.<PackedIndex>as(obj, PackedIndex.class));
    }

    @Override
    public int hashCode()
    {
        return (int)(this.getKey() & 0xFFFFFFFFL);
    }

    @Override
    public String toString()
    {
        return StringHelper.concat(new String[]{"", UInt32Helper.format(key, "")});
    }
}
