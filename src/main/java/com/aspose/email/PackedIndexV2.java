/*
 * Unpacks a key: bits 5–15 give index, bits 19–31 give level.
 */
package com.aspose.email;

class PackedIndexV2 extends PackedIndex
{
    PackedIndexV2(long key)
    {
        index = (int)(((key & 0xFFFFFFFFL) & 0x0000FFE0L) >> 5);
        level = (int)((key & 0xFFFFFFFFL) >> 19);
        this.key = key;
    }
}
