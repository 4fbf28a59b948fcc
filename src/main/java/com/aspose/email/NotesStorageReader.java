/*
 * Reads mail messages out of a Notes storage stream. Opening builds the whole index at once:
 * header, folder offsets, name map and entries. getMessages returns enumerables whose enumerators
 * walk the folders in index order, loading one folder page at a time into the index's current page
 * and reading each message from it. File offsets are 32-bit block numbers in 256-byte units. Every
 * enumerator shares the one stream reader and current page.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

class NotesStorageReader implements IDisposable
{
	private MapiStreamReader reader;

	private MessageOptions index;

	NotesStorageReader(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
		}
		open(stream);
	}

	final BinaryHeaderMaps readHeader()
	{
		// The 6-byte prefix gives the length of the header body that follows it.
		byte[] buffer = reader.readBytes(6);
		HeaderPrefix magic = new HeaderPrefix(buffer, 0);
		byte[] header = reader.readBytes(magic.getLength());
		return new BinaryHeaderMaps(header);
	}

	final List<Long> readRecordList(IGenericEnumerable<Long> refs)
	{
		List<Long> result = new List<Long> ();
		for (long offset : refs)
		{
			// Offsets are stored in 256-byte units
			offset = (offset & 0xFFFFFFFFL) << 8 & 0xFFFFFFFFL;
			try
			{
				// Block number 0x12 seeks to byte 0x1200 (4608); a section that fails to read is
				// logged and skipped, so the list keeps whatever the other sections yielded.
				reader.getStream().seek(offset, 0);
				SectionReader section = new SectionReader(reader);
				section.readSection(reader, result);
			}
			catch (RuntimeException ex)
			{
				DebugLog.logError(ex.getMessage());
			}
		}
		return result;
	}

	final Dictionary<Integer, String> readNameMap(IGenericEnumerable<Long> refs)
	{
		Dictionary<Integer, String> result = new Dictionary<Integer, String> ();
		for (long offset : refs)
		{
			// This uses the same block-number conversion as readRecordList; tables that fail to
			// read are logged and skipped.
			offset = (offset & 0xFFFFFFFFL) << 8 & 0xFFFFFFFFL;
			try
			{
				reader.getStream().seek(offset, 0);
				CompressedStringTable names = new CompressedStringTable(reader);
				names.readStrings(reader, result);
			}
			catch (RuntimeException ex)
			{
				DebugLog.logError(ex.getMessage());
			}
		}
		return result;
	}

	final List<SegmentEntry> readEntries(long headerOffset)
	{
		long index = headerOffset;
		// Odd block numbers are rounded down to the even one
		if (((index & 0xFFFFFFFFL) % 2 & 0xFFFFFFFFL) != 0)
		{
			index = (index & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL;
		}
		// A header offset of 5 becomes 4, which seeks to byte 1024.
		reader.getStream().seek((index & 0xFFFFFFFFL) << 8 & 0xFFFFFFFFL, 0);
		ItemTable table = new ItemTable(reader);
		return table.entries;
	}

	final IGenericEnumerable<MailMessage> getMessages()
	{
		return new NotesStorageReader.MessageEnumerable(this);
	}

	private void open(Stream stream)
	{
		reader = new MapiStreamReader(stream);
		index = new MessageOptions(this);
	}

	private boolean loadFolder(int folderIndex)
	{
		// The enumerator raises the folder index by one from 0, so reaching the folder count marks
		// the end.
		if (folderIndex == index.getOffsets().size())
		{
			return false;
		}
		try
		{
			// A page already loaded for this folder is reused rather than read again.
			if (index.getCurrentPage() == null || index.getCurrentPage().getIndex() != folderIndex)
			{
				long entryOffset = index.getOffsets().get_Item(folderIndex);
				// This uses the same even-block rounding as readEntries.
				if (((entryOffset & 0xFFFFFFFFL) % 2 & 0xFFFFFFFFL) != 0)
				{
					entryOffset = (entryOffset & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL;
				}
				reader.getStream().seek((entryOffset & 0xFFFFFFFFL) << 8 & 0xFFFFFFFFL, 0);
				index.setCurrentPage(new MessageIndex(reader, folderIndex));
			}
		}
		catch (RuntimeException ex)
		{
			// A failed load is logged and still returns true; the current page then does not match
			// this folder, so hasMessage fails and the enumerator moves on to the next folder.
			DebugLog.logValue(folderIndex);
		}
		return true;
	}

	private boolean hasMessage(int messageIndex, int folderIndex)
	{
		if (index.getCurrentPage() != null)
		{
			// This is true only while the loaded page belongs to the folder and the position lies
			// within its entries.
			return index.getCurrentPage().getIndex() == folderIndex && messageIndex < index.getCurrentPage().entries.size();
		}
		return false;
	}

	private MailMessage readMessage(int messageIndex)
	{
		if (index.getCurrentPage() != null)
		{
			DetailedHeader record;
			try
			{
				record = index.getCurrentPage().readRecord(messageIndex);
			}
			catch (RuntimeException ex)
			{
				return null;
			}
			// A null result, whether from a failed read or from these flag checks, is passed over
			// by the enumerator, which tries the next position.
			if (record == null || (record.extraCount & (short) 0xFFFF) == 0 || (record.nameLength & (short) 0xFFFF & (short) 512) == (short) 512 || record.nameOffset != 1)
			{
				return null;
			}
			return index.getCurrentPage().readMessage(messageIndex, index, reader);
		}
		return null;
	}

	protected final void dispose(boolean disposing)
	{
		if (disposing)
		{
			if (reader != null)
			{
				reader.close();
			}
		}
		// The reader reference is cleared either way; only a disposing call closes it.
		reader = null;
	}

	private static class MessageEnumerable implements IGenericEnumerable<MailMessage>
	{
		private final NotesStorageReader owner;

		public MessageEnumerable(NotesStorageReader owner)
		{
			this.owner = owner;
		}

		@Override
		public final IGenericEnumerator<MailMessage> iterator()
		{
			// Each iterator keeps its own positions but reads through the owner's shared stream
			// and current page.
			return new NotesStorageReader.MessageEnumerator(owner);
		}
	}

	private static class MessageEnumerator implements IGenericEnumerator<MailMessage>
	{
		public MessageEnumerator(NotesStorageReader owner)
		{
			this.owner = owner;
			reset();
		}
		private final NotesStorageReader owner;

		private int folderIndex;
		private int messageIndex;
		private MailMessage current;

		public final MailMessage getCurrent()
		{
			return current;
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public MailMessage next()
		{
			// next only returns what the last hasNext found, so hasNext must run before each next;
			// calling hasNext twice skips a message.
			return getCurrent();
		}

		@Override
		public void dispose()
		{
			// Disposing only rewinds the positions and closes nothing.
			reset();
		}

		@Override
		public final boolean hasNext()
		{
			MailMessage target = null;
			while (target == null)
			{
				// After reset, the first call finds no message for folder -1, moves to folder 0
				// and loads it, then loops to read message 0.
				if (owner.hasMessage(messageIndex, folderIndex))
				{
					// The position advances even when readMessage returns null, so unreadable
					// messages are passed over, not retried.
					target = owner.readMessage(messageIndex++);
				}
				else
				{
					++folderIndex;
					messageIndex = 0;
					if (!owner.loadFolder(folderIndex))
					{
						return false;
					}
				}
			}
			current = target;
			return true;
		}

		@Override
		public final void reset()
		{
			folderIndex = -1; // the first hasNext loads folder 0
			messageIndex = 0;
		}
	}

	@Override
	public final void dispose()
	{
		dispose(true);
	}
}
