/*
 * Lays out one TIFF image file directory: a count of entries, one 12-byte entry per item, a
 * next-directory offset, and then each entry's data block padded to 4 bytes. The constructor drops
 * any Exif (34665) or GPS (34853) pointer entries it is given. It then appends new pointer entries
 * that write their sub-items as a nested directory, and sorts the list. write() emits the
 * directory entries first, with offsets taken from a running total. It then seeks to the data
 * offset and writes the data blocks in the same filtered order, so both passes must skip exactly
 * the same entries.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, getName are stand-ins that return the empty string.

import com.spire.ms.System.Collections.Generic.List;

public class NameKeyFactory
{
    /**
     * Owned copy of the directory's entries. replaceByTag swaps entries in it, and write and
     * getEntryCount snapshot it as an array.
     */
    private final List<TiffEntry> items;
    private static final int exifIfdTag = 34665;
    private static final int gpsIfdTag = 34853;
    public static final int SIZE_BITS = 8;

    /**
     * For each replacement, only the first entry whose tag is equal as an unsigned 16-bit value is
     * overwritten. A replacement whose tag is absent is dropped, not added.
     */
    public void replaceByTag(TiffEntry[] zbs)
    {
        for (TiffEntry zb : zbs)
        {
            for (int k = 0; k < items.size(); k++)
            {
                if (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(items.get_Item(k).getTag()), 8) == VariantConverter.toUnsignedShortAsInt(Integer.valueOf(zb.getTag()), 8))
                {
                    items.set_Item(k, zb);
                    break;
                }
            }
        }
    }

    public long getLength()
    {
        // Directory size, without data: 2 bytes of count, 12 per entry and 4 of next-directory
        // offset. For example, 5 entries give 5*12+2+4 = 66.
        return VariantConverter.toUnsignedLong(getEntryCount() * 12 + 2 + 4L, 11);
    }

    private static long writeItems(BinaryDataStream out, TiffEntry[] items, long baseOffset)
    {
        // Entries that are null, invalid or TypedRange get no directory slot and no advance.
        // alignItems must apply the same filter, or the offsets would point at the wrong data.
        long offset = baseOffset;
        for (TiffEntry zb : items)
        {
            if (zb != null && zb.isValid() && !VariantConverter.isInstanceOf(zb, TypedRange.class))
            {
                // Each entry is written with the offset where its data will land, and the running
                // offset then grows by that entry's data size.
                zb.writeTo(out, offset);
                offset = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(offset, 10) + VariantConverter.toUnsignedLong(zb.getDataSize(), 10), 10);
            }
        }

        return offset;
    }

    public void write(BinaryDataStream out, long baseOffset, boolean endOfFile)
    {
        // Rounds the data start up to a multiple of 4. For baseOffset 10: 10 % 4 = 2, so padding1
        // is 2 and the start becomes 12. A remainder of 0 gives padding1 = 4, which is skipped.
        // Only the offset moves; no pad bytes are written here.
        long padding1 = 4 - VariantConverter.toUnsignedLong(Long.valueOf(VariantConverter.toUnsignedLong(Long.valueOf(baseOffset), 10) % 4), 10);
        if (VariantConverter.toUnsignedLong(Long.valueOf(padding1), 10) != 4)
        {
            baseOffset = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(baseOffset, 10) + VariantConverter.toUnsignedLong(padding1, 10), 10);
        }

        out.writeUShort(VariantConverter.toUnsignedShortAsInt(getEntryCount(), 9));
        TiffEntry[] items = this.items.toArray(new TiffEntry[]
        {
        });
        long nextOffset = NameKeyFactory.writeItems(out, items, baseOffset);
        // The last directory in a file gets 0 as its next offset. Any other directory points just
        // past its data.
        out.writeLong((endOfFile) ? 0L : nextOffset);
        // Returns to the data start chosen above so that the data blocks land where the entry
        // offsets say.
        out.seek(VariantConverter.toLongChecked(baseOffset, 10), 0);
        NameKeyFactory.alignItems(out, items);
    }

    public int getEntryCount()
    {
        return TiffImageDirectory.countEntries(items.toArray(new TiffEntry[]
        {
        }));
    }

    /**
     * Walks the string from its last character backwards and XORs the characters alternately with
     * key2 and key1, starting with key2 on the last one. For a 3-character string, indices 2 and 0
     * use key2 and index 1 uses key1. An empty string returns empty.
     */
    public static String xorAlternating(String value)
    {
        int length = value.length();
        char[] result = new char[length];
        int key1 = ((3 ^ 5) << 3) ^ 1;
        int key2 = (5 << 4) ^ (3 << 1);
        for (int i = length - 1; i >= 0; )
        {
            result[i] = (char) (value.charAt(i--) ^ key2);
            if (i < 0)
            {
                break;
            }
            result[i] = (char) (value.charAt(i--) ^ key1);
        }
        return new String(result);
    }

    private static void alignItems(BinaryDataStream out, TiffEntry[] items)
    {
        for (TiffEntry zb : items)
        {
            if ((zb != null) && zb.isValid() && !VariantConverter.isInstanceOf(zb, TypedRange.class))
            {
                long dataSize = zb.writeData(out);
                // Pads each data block up to a 4-byte boundary. A block of 6 bytes gets 4 - 2 = 2
                // zero bytes, and a block whose size is a multiple of 4 gets none.
                long padding = 4 - VariantConverter.toUnsignedLong(Long.valueOf(VariantConverter.toUnsignedLong(Long.valueOf(dataSize), 10) % 4), 10);
                if (VariantConverter.toUnsignedLong(Long.valueOf(padding), 10) != 4)
                {
                    out.writeBytes(new byte[(int) VariantConverter.toUnsignedLong(padding, 10)]);
                }

            }
        }

    }

    public NameKeyFactory(TiffEntry[] items, TiffEntry[] exifSubItems, TiffEntry[] gpsSubItems)
    {
        // Builds the list from a copy of the array, so removing pointer entries below does not
        // touch the caller's array. The loop walks the original array, not the list being changed.
        this.items = new List<TiffEntry>(); this.items.addRange((TiffEntry[]) ArrayUtil.copyArray(items));
        for (TiffEntry zb : items)
        {
            if ((VariantConverter.toUnsignedShortAsInt(Integer.valueOf(zb.getTag()), 8) == NameKeyFactory.exifIfdTag) || (VariantConverter.toUnsignedShortAsInt(Integer.valueOf(zb.getTag()), 8) == NameKeyFactory.gpsIfdTag))
            {
                this.items.removeItem(zb);
            }

        }

        // A pointer entry is added only when there are Exif sub-items. A null or empty array
        // leaves the directory without one.
        if ((exifSubItems != null) && (exifSubItems.length > 0))
        {
            this.items.addItem(new TiffEntry(VariantConverter.toUnsignedShortAsInt(NameKeyFactory.exifIfdTag, 9))
            {
                private final TiffEntry[] values = exifSubItems;
                private final long subSize;
                {
                    // Nested directory size: 12 per sub-entry plus each sub-entry's data, plus 4
                    // for the 2-byte count and the 2-byte terminator written in writeData. For two
                    // sub-entries with data sizes 8 and 0: 24+8 = 32, then 36.
                    long size = VariantConverter.toUnsignedLong(12, 9) * VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(values.length, 9), 10);
                    for (TiffEntry item : values)
                    {
                        size = VariantConverter.toUnsignedLong(Long.valueOf(VariantConverter.toUnsignedLong(size, 10) + VariantConverter.toUnsignedLong(item.getDataSize(), 10)), 10);
                    }
                    if (VariantConverter.toUnsignedLong(size, 10) > 0)
                    {
                        size = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(size, 10) + 4, 10);
                    }
                    subSize = size;
                }

                @Override
                public long writeData(BinaryDataStream out)
                {
                    out.writeUShort(VariantConverter.toUnsignedShortAsInt(values.length, 9));
                    // The sub-entries' data starts after the count, which is already written, the
                    // 12-byte sub-entries and 2 more bytes for the terminator short.
                    final long position = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(
                            VariantConverter.toUnsignedLong(out.getPosition(), 11), 10) + VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(12, 9) * VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(values.length, 9), 10), 10), 10) + 2, 10);
                    NameKeyFactory.writeItemsAt(out, values, position);
                    out.writeShort((short) 0);
                    NameKeyFactory.writePadding(out, values);
                    long ret = getDataSize();
                    long padding = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(ret, 10) - VariantConverter.toUnsignedLong(subSize, 10), 10);
                    if (VariantConverter.toUnsignedLong(padding, 10) > 0)
                    {
                        out.writeBytes(new byte[(int) VariantConverter.toUnsignedLong(padding, 10)]);
                    }
                    return ret;
                }

                @Override
                public int getTypeCode()
                {
                    // TIFF type 4 is an unsigned 32-bit LONG. With getLength() of 1, the entry's
                    // value is a single offset.
                    return 4;
                }

                public void setPayload(BinaryDataStream out, long position)
                {
                    throw new NotSupportedException2();
                }

                @Override
                public long getLength()
                {
                    return 1;
                }

                @Override
                public long getDataSize()
                {
                    return subSize;
                }

                @Override
                public Object getValue()
                {
                    throw new NotSupportedException2();
                }

                @Override
                public void setValue(Object value)
                {
                    throw new NotSupportedException2();
                }

                @Override
                public void writeValue(BinaryDataStream out, long offset)
                {
                    // The entry's value is the offset of the nested directory, which write()
                    // assigns from the running data offset.
                    out.writeLong(offset);
                }

                @Override
                public TiffEntry copy()
                {
                    throw new NotSupportedException2();
                }
            });
        }

        if ((gpsSubItems != null) && (gpsSubItems.length > 0))
        {
            // Same nested-directory entry as the Exif one above, built from the GPS sub-items
            // under tag 34853.
            this.items.addItem(new TiffEntry(VariantConverter.toUnsignedShortAsInt(NameKeyFactory.gpsIfdTag, 9))
            {
                private final TiffEntry[] values = gpsSubItems;
                private final long subSize;
                {
                    long size = VariantConverter.toUnsignedLong(12, 9) * VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(values.length, 9), 10);
                    for (TiffEntry item : values)
                    {
                        size = VariantConverter.toUnsignedLong(Long.valueOf(VariantConverter.toUnsignedLong(size, 10) + VariantConverter.toUnsignedLong(item.getDataSize(), 10)), 10);
                    }
                    if (VariantConverter.toUnsignedLong(size, 10) > 0)
                    {
                        size = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(size, 10) + 4, 10);
                    }
                    subSize = size;
                }

                @Override
                public long writeData(BinaryDataStream out)
                {
                    out.writeUShort(VariantConverter.toUnsignedShortAsInt(values.length, 9));
                    final long position = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(
                            VariantConverter.toUnsignedLong(out.getPosition(), 11), 10) + VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(12, 9) * VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(values.length, 9), 10), 10), 10) + 2, 10);
                    NameKeyFactory.writeItemsAt(out, values, position);
                    out.writeShort((short) 0);
                    NameKeyFactory.writePadding(out, values);
                    long ret = getDataSize();
                    long padding = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(ret, 10) - VariantConverter.toUnsignedLong(subSize, 10), 10);
                    if (VariantConverter.toUnsignedLong(padding, 10) > 0)
                    {
                        out.writeBytes(new byte[(int) VariantConverter.toUnsignedLong(padding, 10)]);
                    }
                    return ret;
                }

                @Override
                public int getTypeCode()
                {
                    return 4;
                }

                public void setPayload(BinaryDataStream out, long position)
                {
                    throw new NotSupportedException2();
                }

                @Override
                public long getLength()
                {
                    return 1;
                }

                @Override
                public long getDataSize()
                {
                    return subSize;
                }

                @Override
                public Object getValue()
                {
                    throw new NotSupportedException2();
                }

                @Override
                public void setValue(Object value)
                {
                    throw new NotSupportedException2();
                }

                @Override
                public void writeValue(BinaryDataStream out, long offset)
                {
                    out.writeLong(offset);
                }

                @Override
                public TiffEntry copy()
                {
                    throw new NotSupportedException2();
                }
            });
        }

        this.items.sort();
    }

    public static void writeHeader(BinaryDataStream out)
    {
        // Picks the byte-order mark: 0x4D4D ("MM") when the stream is a ByteArrayCodec, otherwise
        // 0x4949 ("II"). The value 0x2A (42) follows it.
        char byteOrder = VariantConverter.isInstanceOf(out, ByteArrayCodec.class) ? (char) 0x4D4D : (char) 0x4949;

        out.writeShort((short) byteOrder);
        out.writeShort((short) 0x2A);
        // The first directory offset points right after the offset field itself, so the directory
        // follows the 8-byte header directly when writing starts at 0.
        out.writeLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(out.getPosition(), 11), 10) + 4, 10));
    }

    /**
     * Public wrappers that let the nested pointer entries reuse the same entry and data passes as
     * the top-level directory.
     */
    public static long writeItemsAt(BinaryDataStream out, TiffEntry[] items, long baseOffset)
    {
        return NameKeyFactory.writeItems(out, items, baseOffset);
    }

    public static void writePadding(BinaryDataStream out, TiffEntry[] items)
    {
        NameKeyFactory.alignItems(out, items);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getName(String s) {
        return "";
    }
}
