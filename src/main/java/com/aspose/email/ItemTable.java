/*
 * Parses one 4096-byte segment block: a 32-byte header followed by 508 eight-byte entries. A
 * 32-bit counter starts at the header's version value, advances by 4 per entry and is passed to
 * each kept entry. Entries read after skipped ones therefore still carry their own slot's counter.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class ItemTable
{
	/// <summary>
	/// List of <see cref="PrimarySegment"/> or <see cref="SecondarySegment"/>
	/// </summary>
	List<SegmentEntry> entries = new List<SegmentEntry>();
	
	final BlockHeader header;
	
	/// <summary>
	/// Reads the header and then the 8-byte entries of the segment block.
	/// </summary>
	ItemTable(MapiStreamReader reader)
	{
		byte[] segmentData = reader.readBytes(32);
		this.header = new BlockHeader(segmentData);
		
		segmentData = reader.readBytes(4064);
		MapiStreamReader blockReader = new MapiStreamReader(new MemoryStream(segmentData));
		try
		{
			long block = header.version;
			while (blockReader.getBaseStream().getPosition() != blockReader.getBaseStream().getLength())
			{
				byte[] data = blockReader.readBytes(8);
				long id = BitConverter.toUInt32(data, 0);

				// Entries with the tested high bit become PrimarySegment and are dropped when
				// empty. Other entries become SecondarySegment unless the id is 0 or 0x7FFFFFFF.
				if((ArrayHelper.shiftValue(Long.valueOf(id), 10) & 0x80000000L) != 0L)
				{
					PrimarySegment entry = new PrimarySegment(block, data);
					if(!entry.isEmpty())
					{
						entries.addItem(entry);
					}
				}
				else if((id & 0xffffffffL) != 0L && (id & 0xffffffffL) != 2147483647L)
				{
					SecondarySegment entry = new SecondarySegment(data, block);
					entries.addItem(entry);
				}

				// advance the 32-bit block counter
				block = (block & 0xffffffffL) + 4L & 0xffffffffL;
			}
		}
		finally
		{
			if (blockReader != null)
			{
				blockReader.dispose();
			}
		}
	}
	
	List<SecondarySegment> links = new List<SecondarySegment>();
}
