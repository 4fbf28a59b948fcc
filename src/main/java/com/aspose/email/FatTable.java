/*
 * Reads and writes the allocation table of a compound file as a list of 32-bit sector entries.
 * readAllBlocks walks the chain of table sectors named by the header and appends their entries.
 * writeBlocks writes the list at the stream's current position, adds marker entries for the
 * table's own sectors and for any DIFAT sectors, updates the header's count and writes the sector
 * chain. Both methods share the stream and header given at construction.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Debug;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.io.BinaryWriter;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class FatTable extends UInt32List
{
    private final Stream stream;
    private final CompoundFileHeader blockSpec;

    FatTable(Stream stream, CompoundFileHeader blockSpec)
    {
        this.stream = stream;
        this.blockSpec = blockSpec;
    }

    final void readAllBlocks()
    {
        // The chain lists the sectors that hold table entries, one per table sector.
        UInt32List chain = CompoundFileSectors.readSectorChain(stream, blockSpec);
        byte[] bytes = new byte[blockSpec.getSectorSizeInfo().getSectorSize()];
        // One sector buffer and one reader over it serve every sector; the reader is rewound
        // before each parse so that it reads the freshly loaded bytes.
        MapiStreamReader reader = new MapiStreamReader(new MemoryStream(bytes), EncodingProvider.getDefaultEncoding());
        // Masking i to 32 bits compares it as an unsigned count against numFatSectors.
        for (long i = 0; (i & 0xffffffffl) < blockSpec.numFatSectors; ++i)
        {
            stream.setPosition(blockSpec.getSectorSizeInfo().getSectorPosition(chain.getValue(i), true));
            if (stream.read(bytes, 0, blockSpec.getSectorSizeInfo().getSectorSize()) != blockSpec.getSectorSizeInfo().getSectorSize())
            {
                Debug.fail(StringDecoder.decode(new byte[]{}));
            }

            reader.getBaseStream().setPosition(0);
            for (int j = 0; j < blockSpec.getSectorSizeInfo().getEntriesPerSector(); j++)
            {
                // Entries are appended without clearing the list first, so they add to anything
                // the list already holds.
                addItem(reader.readUInt32());
            }
        }
    }

    final void writeBlocks()
    {
        MemoryStream mem = super.toStream();
        BinaryWriter writer = new BinaryWriter(stream, EncodingProvider.getDefaultEncoding());
        // Taken before the list is written, so it marks the sector where the table begins.
        long fatSectorNum = blockSpec.getSectorSizeInfo().getSectorIndex(stream.getPosition(), true);
        int numDataSectors = super.size();
        int tempDiv = IntMath.divideRoundUp(numDataSectors, blockSpec.getSectorSizeInfo().getEntriesPerSector());
        // The table must also describe its own sectors, so the count is recomputed with them
        // added. With 128 entries per sector and 300 entries, tempDiv is 3 and numFatSectors is
        // ceil(303/128) = 3.
        int numFatSectors = IntMath.divideRoundUp(numDataSectors + tempDiv, blockSpec.getSectorSizeInfo().getEntriesPerSector());

        stream.write(mem.toArray(), 0, (int)mem.getLength());
        // entries for the FAT sectors themselves
        for (int i = 0; i < numFatSectors; i++)
        {
            writer.writeUInt32(0xFFFFFFFDl);
        }

        int totalFatSectors = IntMath.divideRoundUp(super.size() + numFatSectors, blockSpec.getSectorSizeInfo().getEntriesPerSector());
        // the header holds only 109 DIFAT entries, the rest needs DIFAT sectors
        if (totalFatSectors > 109)
        {
            // With 127 entries per DIFAT sector, 120 table sectors exceed the 109 header slots by
            // 11, so ceil(11/127) = 1 DIFAT sector is needed.
            int numDifatSectors = IntMath.divideRoundUp(totalFatSectors - 109, blockSpec.getSectorSizeInfo().getDifatEntriesPerSector());
            for (int i = 0; i < numDifatSectors; i++)
            {
                writer.writeUInt32(0xFFFFFFFDl);
            }

            for (int i = 0; i < numDifatSectors; i++)
            {
                writer.writeUInt32(0xFFFFFFFCl);
            }

            // Recomputed so that the count also covers the DIFAT entries just added.
            totalFatSectors = IntMath.divideRoundUp(super.size() + numFatSectors + numDifatSectors, blockSpec.getSectorSizeInfo().getEntriesPerSector());
        }

        // Set here so that blockSpec already holds the new count when it is passed to
        // writeSectorChain.
        blockSpec.numFatSectors = totalFatSectors;
        blockSpec.getSectorSizeInfo().write(writer);
        CompoundFileSectors.writeSectorChain(stream, fatSectorNum, totalFatSectors, blockSpec);
    }

}
