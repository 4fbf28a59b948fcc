/*
 * Holds the property B-tree header: root page id, depth, and the key and value widths. The
 * byte-array constructor takes the root id as an unsigned 32-bit value at byte 4, depth from byte
 * 3, key size from byte 2 and value size from byte 1. toBytes writes the fields back at those same
 * positions after a fixed first byte, keeping only 32 bits of the root id. setRootPage and
 * incrementDepth change the header as the tree grows.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;

class PageHeader
{
    private final byte valueSize;
    private final byte keySize;
    private byte depth;
    private long rootPage;

    public PageHeader(long rootPageId, byte depth, byte keySize, byte valueSize)
    {
        this.rootPage = rootPageId;
        this.depth = depth;
        this.keySize = keySize;
        this.valueSize = valueSize;
    }

    public PageHeader(byte[] data)
    {
        this(BitConverter.toUInt32(data, 4), data[3], data[2], data[1]);
    }

    public final long getRootPage()
    {
        return rootPage;
    }

    public final byte getDepth()
    {
        return depth;
    }

    public final byte getValueSize()
    {
        return keySize;
    }

    public final byte getKeySize()
    {
        return valueSize;
    }

    public final void setRootPage(long value)
    {
        rootPage = value;
    }

    public final void incrementDepth()
    {
        depth++;
    }

    public final byte[] toBytes()
    {
        byte[] buff = new byte[8];
        buff[0] = (byte) 0xB5;
        buff[1] = valueSize;
        buff[2] = keySize;
        buff[3] = depth;
        com.aspose.email.internal.numerics.ArrayCopier.copy(Array.boxing(BitConverter.getBytesUInt32(rootPage)), 0, Array.boxing(buff), 4, 4);
        return buff;
    }
}
