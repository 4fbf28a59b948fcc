/*
 * Keeps the list of FAT sector ids for a compound file. The first 109 four-byte ids sit in the
 * header from byte 76, and any further ids go into a chain of DIFAT pages. readSectorChain reads
 * the header ids, then follows the chain through the link in each page's last four bytes, and
 * returns all the ids as one UInt32List. writeSectorChain writes a run of consecutive ids the same
 * way, adds the DIFAT pages at the stream's current position, and updates the header's DIFAT start
 * and count.
 */
package com.aspose.email;

import com.aspose.email.internal.binary.BinaryDataWriter;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class CompoundFileSectors
{
    static UInt32List readSectorChain(Stream source, CompoundFileHeader header)
    {
        MemoryStream target = new MemoryStream();


        byte[] buffer = new byte[header.getSectorSizeInfo().getPageSize()];

        // Read from first header: 109 sectors.
        source.setPosition(76);
        
        // This is a byte count, not an id count: 3 FAT sectors give 12 bytes, while 200 are capped
        // at 109 ids, which is 436 bytes.
        int count = IntMath.min(header.numFatSectors, 109) * 4;
        
        source.read(buffer, 0, count);
        target.write(buffer, 0, count ); 

        // Read from DIFAT pages.
        long index = header.firstDifatSector;
        // The number of pages read comes from the header count; the link in each page only decides
        // where the next page is read from.
        for (int i = 0; i < header.numDifatSectors; i++)
        {
            source.setPosition(header.getSectorSizeInfo().pageOffset(index, true));
            source.read(buffer, 0, header.getSectorSizeInfo().getPageSize());

            // All integers but the last one represent sector ids.
			count = header.getSectorSizeInfo().getLastIndex() * 4;
            // Only the sector ids go into target; the trailing four-byte link is used to find the
            // next page and is not added to the list.
            target.write(buffer, 0, count);

            // Last integer (4 bytes) represents next page id.
            index = (buffer[count + 0] & 0xFF) | (buffer[count + 1] & 0xFF) << 8 | (buffer[count + 2] & 0xFF) << 16
                    | (buffer[count + 3] & 0xFF) << 24;
        }

        return new UInt32List(target);
    }
/// <summary>
        /// Writes File allocation table on the stream.
        /// </summary>
        /// <param name="target">The target.</param>
        /// <param name="sectors">The first sector id.</param>
	    /// <param name="sectorCount">Number of sectors.</param>
        /// <param name="header">File header.</param>
        static void writeSectorChain(Stream target, long sectors, int sectorCount, CompoundFileHeader header)
        {
            long sectorId = sectors;
            BinaryDataWriter writer = new BinaryDataWriter(target, EncodingProvider.getUnicode());

            // The caller's position is saved because the header ids are written back at offset 76,
            // and the DIFAT pages must then go where the caller left off.
            long position = target.getPosition();
            target.setPosition(76);
       
            // Write to first header: 109 sectors.
            int count = IntMath.min(sectorCount, 109);
            for (int i = 0; i < count; i++)
            {
                writer.writeUInt32(sectorId & 0xFFFFFFFFL);
                sectorId += 1;
            }

            header.getSectorSizeInfo().padToAlignment(writer);

            target.setPosition(position);
            sectorCount -= count;

            // Write the rest to DIFAT pages.
            if (sectorCount > 0)
            {
                // The first DIFAT page is the page that holds the restored position, because pages
                // are added one after another from there.
                header.firstDifatSector = header.getSectorSizeInfo().pageIndex(target.getPosition(), true);
                header.numDifatSectors = 0;

                while (sectorCount > 0)
                {
                    // Each page takes at most getLastIndex ids. For example, with 200 ids, 91 are
                    // left after the header, and if getLastIndex were 127 they would fit in a
                    // single page.
                    count = IntMath.min(sectorCount,header.getSectorSizeInfo().getLastIndex());
                    for (int i = 0; i < count; i++)
                    {
                        writer.writeUInt32(sectorId & 0xFFFFFFFFL);
                        sectorId += 1;
                    }
                    header.getSectorSizeInfo().padToAlignment(writer);

                    sectorCount -= count;
                    ++header.numDifatSectors;

                    // Next page id;
                    target.setPosition(target.getPosition() - 4);
                    // After padding, the position moves back 4 bytes so that the page's last
                    // integer is overwritten with the link. Pages are contiguous, so the next page
                    // is the current page index plus one; the final page gets 4294967294 instead,
                    // the same value stored as firstDifatSector when no DIFAT page is written.
                    if (sectorCount > 0)
                        writer.writeUInt32(((header.getSectorSizeInfo().pageIndex(target.getPosition(), true)
                            + 1) & 0xFFFFFFFFL)  & 0xFFFFFFFFL);
                    else
                        writer.writeUInt32(4294967294L);
                }
            }
            else
            {
                header.firstDifatSector = 4294967294L;
                header.numDifatSectors = 0;
            }
        }
}
