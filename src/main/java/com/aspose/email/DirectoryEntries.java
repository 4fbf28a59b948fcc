/*
 * A list of directory entries addressed by unsigned 32-bit ids. serialize writes the entries in id
 * order into one stream and then pads the stream to a whole number of pages.
 */
package com.aspose.email;

import com.aspose.email.internal.binary.BinaryDataWriter;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class DirectoryEntries extends List<DirectoryEntry>
{
    final DirectoryEntry getEntry(long index)
    {
        return super.get_Item((int) (index & 0xFFFFFFFFL));
    }

    final DirectoryEntry tryGetEntry(long index)
    {
        // The value 0xFFFFFFFF and any index past the end return null instead of throwing, so
        // callers can test a link without checking its range first.
        if (index == 0xFFFFFFFFL || (index &  0xFFFFFFFFL) >= this.size())
            return null;

        return this.getEntry(index);
    }

    final MemoryStream serialize(PageGeometry geometry)
    {
        long totalSize = 0;

        for (DirectoryEntry entry: this)
            totalSize += entry.size;

        MemoryStream stream = new MemoryStream((int)totalSize);
        BinaryDataWriter writer = new BinaryDataWriter(stream, EncodingProvider.getUnicode());

        for (long sid = 0; (sid & 0xFFFFFFFFL) < this.size(); sid++)
        {
            DirectoryEntry entry = this.getEntry(sid);
            entry.write(writer);
        }

        DirectoryEntry blank = new DirectoryEntry();
        // Blank entries are added until the stream length is a multiple of the page size; if it
        // already is one, nothing is added.
        while ((stream.getLength() % geometry.getPageSize()) != 0)
            blank.write(writer);

        return stream;
    }
}
