/*
 * Abstract content that reads and writes a counted table. The format is an optional 0xFFFF marker
 * selecting wide counts, then an entry count (16 bits, or 0xFFFF followed by a 32-bit int), an
 * entry type, a length-prefixed byte block, and one entry decoded by the subclass's readEntry.
 * readContent appends to three lists. writeContent emits the marker, the count, one field per
 * recorded count, the blocks, and then each entry through writeWith. Exceptions from
 * unsigned-short reads and writes are printed and swallowed, so processing continues with the
 * previous values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class EntryTable extends ContentBase
{
	private ArrayList count = new ArrayList();
	private ArrayList blocks = new ArrayList();
	private int entryType;
	private ArrayList entries = new ArrayList();
	private int numEntries;
	private boolean wideCounts;

	@Override
	public void writeContent(PdfWriter2 writer)
	{

		if (wideCounts)
		{
			try
			{
				AttributeNameTable.writeUnsignedShort(writer, 65535);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Counts up to 65534 fit an unsigned short; 65535 and above are written as a 32-bit int.
		if (numEntries < 65535)
		{
			try
			{
				AttributeNameTable.writeUnsignedShort(writer, numEntries);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			writer.writeInt(numEntries);
		}

		// Writes one field per recorded count, each holding numEntries: 16 bits when wide,
		// otherwise its low byte only.
		for (int i = 0; i < count.size(); i++)
		{
			if (wideCounts)
			{
				try
				{
					AttributeNameTable.writeUnsignedShort(writer, numEntries);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				writer.writeByte((byte) numEntries);
			}
		}

		for (Iterator iterator = blocks.iterator(); iterator.hasNext();)
		{
			byte[] block = (byte[]) iterator.next();
			writer.writeBytes(block);
		}

		for (Iterator iterator = ((Iterable) entries).iterator(); iterator.hasNext();)
		{
			Object object = iterator.next();
			TypeCast.cast(object, ContentBase.class).writeWith(writer);
		}

	}

	@Override
	public void readContent(ByteStreamReader reader)
	{
		try
		{
			if (AttributeNameTable.readUnsignedShort(reader) == 65535)
			{
				wideCounts = true;
			}
			else
			{
				reader.getSource().skip(reader.getSource().getLength() - 2L);
			}
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
		}

		try
		{
			numEntries = AttributeNameTable.readUnsignedShort(reader);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// 0xFFFF in the count field is an escape meaning the real count follows as a 32-bit int.
		if (numEntries == 65535)
		{
			reader.getSource().skip(reader.getSource().getLength() - 2L);
			numEntries = reader.readInt();
		}

		try
		{
			entryType = AttributeNameTable.readUnsignedShort(reader);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		// In wide mode the length is 16 bits and counts 2-byte units, so a length of 5 reads 10
		// bytes; otherwise it is one byte counting bytes.
		int length = wideCounts ? reader.readUnsignedShort() & 0xffff
				: reader.readByteRaw() & 0xff;

		// The lists are only ever appended to, so repeated readContent calls accumulate counts,
		// blocks and entries.
		msArrayList.add(count, Integer.valueOf(length));

		byte[] report = reader.readBytes(wideCounts ? 2 * length : length);
		msArrayList.add(blocks, report);
		msArrayList.add(entries, readEntry(reader, entryType));
	}

	public abstract Object readEntry(ByteStreamReader reader, int entryType);

}
