/*
 * Reads a ZIP64 archive in one of two ways. open parses the trailing end records to find the
 * central directory and then walks its headers; if those records fail to parse, walks go over
 * local headers from offset 0 instead. Both walks share one cursor state (currentEntry, buffer and
 * marker names) and classify each name into a kind. listFolders uses these kinds to build a folder
 * tree with message counts, and hasEntriesIn uses them to cache matching entries. readEntry and
 * readEntryAt jump to a local header, load its data and restore the stream position, so they can
 * be called mid-walk.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

/*
 * Reads entries and folders of a ZIP-based OLM archive.
 */
class OlmArchiveReader implements IDisposable
{
	private static final String RootMarker = zbit.a(new byte[]{});
	private static final String ParentMarker = zbit.a(new byte[]{});
	/**
	 * rootName and parentName hold the last marker names seen in the current walk and are reset
	 * whenever a walk restarts.
	 */
	private String rootName;
	private String parentName;
	private final EntryCache entries = new EntryCache();
	private com.aspose.email.internal.io.MapiStreamReader reader;
	private int entryCount;
	/**
	 * Offset of the first central directory header, read from the ZIP64 end record; the local walk
	 * also stops here when it is nonzero.
	 */
	private long entriesStart;
	/**
	 * Offset of the ZIP64 end record taken from the locator; the central walk ends on reaching it.
	 */
	private long centralDirOffset;
	private CentralDirectoryEntry currentEntry;
	/**
	 * Shared scratch area that each header read overwrites, so a header's fields must be decoded
	 * before the next read.
	 */
	private byte[] buffer;
	/**
	 * A false flag means the next advance restarts its walk from the beginning.
	 */
	private boolean hasLocalEntry;
	private boolean hasCentralEntry;
	/**
	 * Set when the end records cannot be parsed; walks then scan local headers instead of the
	 * central directory.
	 */
	private boolean fallbackMode;

	OlmArchiveReader(String fileName)
	{
		this.rootName = null;
		this.parentName = null;
		this.fallbackMode = false;
		open(new FileStream(fileName, 3));
	}

	OlmArchiveReader(Stream source)
	{
		this.rootName = null;
		this.parentName = null;
		this.fallbackMode = false;
		open(source);
	}

	final CentralDirectoryEntry getCurrentEntry()
	{
		return this.currentEntry;
	}

	final ArchiveEntry readEntry(String name)
	{
		CentralDirectoryEntry entry = this.entries.find(name);
		if (entry != null)
		{
			Object buffer = null;
			// Saves and later restores the position so that an ongoing walk continues where it
			// was.
			long currentPos = this.reader.getBaseStream().getPosition();
			this.reader.getBaseStream().seek(entry.getStart(), 0);
			this.buffer = this.reader.readBytes(30);
			// The skip flag is false, so an entry of size 0 yields null here.
			ArchiveEntry result = readLocalEntry(false, true);
			this.reader.getBaseStream().seek(currentPos, 0);
			// Drops one reference from the cache entry, which hasEntriesIn may have added several
			// times.
			this.entries.release(name);
			return result;
		}
		else
		{
			// Only names cached by hasEntriesIn can be read this way.
			throw new InvalidOperationException();
		}
	}

	final ArchiveEntry readEntryAt(long offset)
	{
		Object buffer = null;
		long currentPos = this.reader.getBaseStream().getPosition();
		this.reader.getBaseStream().seek(offset, 0);
		this.buffer = this.reader.readBytes(30);
		ArchiveEntry result = readLocalEntry(false, true);
		this.reader.getBaseStream().seek(currentPos, 0);
		return result;
	}

	/*
	 * Reads a quoted numeric attribute from the data after the local header at the given offset;
	 * returns 0 when it is not found.
	 */
	private int readEntryAttribute(long offset)
	{
		long currentPos = this.reader.getBaseStream().getPosition();
		try
		{
			// A relative seek to the absolute offset+26, where the local header stores the name
			// length.
			this.reader.getBaseStream().seek(offset - currentPos + (long)26, 1);
			short fileNameSize = this.reader.readInt16();
			// Skips the 2-byte extra length, the name and a 20-byte block to reach the entry data,
			// which is then read as at most 100 characters of text.
			this.reader.getBaseStream().seek(fileNameSize + 22, 1);
			String header = EncodingProvider.getEncoding().getString(this.reader.readBytes(100));
			int markerPos = com.aspose.email.internal.numerics.StringHelper.indexOf(header, zbit.a(new byte[]{}), (short) 4);
			if (markerPos != -1)
			{
				boolean attributesReading = false;
				String attribute = "";
				{
					// Collects characters between the first two double quotes from markerPos+13
					// onward. Example: text there of x="42" collects 4 and 2 and then parses 42.
					int i = markerPos + 13;
					for (;i < header.length(); i++)
					{
						char c = header.charAt(i);
						if (c == '"')
						{
							if (attributesReading)
							{
								this.reader.getBaseStream().seek(currentPos - this.reader.getBaseStream().getPosition(), 1);
								return com.aspose.email.internal.numerics.IntegerHelper.parseInt32(attribute);
							}
							else
							{
								attributesReading = true;
							}
						}
						else if (attributesReading)
						{
							attribute = com.aspose.email.internal.numerics.StringHelper.concatValues(new Object[] {
								attribute,
								Character.valueOf(header.charAt(i))
							});
						}
					}
				}
			}
		}
		catch (RuntimeException e)
		{
		}

		// Also reached after any RuntimeException, such as a failed parse; the position is
		// restored and 0 is returned.
		this.reader.getBaseStream().seek(currentPos - this.reader.getBaseStream().getPosition(), 1);
		return 0;
	}

	final List<OlmFolder> listFolders()
	{
		List<OlmFolder> folders = new List<OlmFolder>();
		OlmFolder root = null;
		// Kind 2 (directory) entries open a new root folder. The previous root is flushed into the
		// tree first, and again after the loop for the last one.
		while (this.fallbackMode ? advanceLocalEntry() : advanceCentralEntry())
		{
			if (this.currentEntry.getType() == 2)
			{
				if (root != null)
				{
					collectLeafFolders(folders, root, 0);
				}
				root = new OlmFolder(this.currentEntry.getName());
			}

			if (this.currentEntry.getType() == 1 && root != null && com.aspose.email.internal.numerics.StringHelper.startsWith(this.currentEntry.getName(), root.getPath()))
			{
				boolean result = !com.aspose.email.internal.numerics.StringHelper.startsWith(this.currentEntry.getName(), zbit.a(new byte[]{}), (short) 5)
						&& !com.aspose.email.internal.numerics.StringHelper.startsWith(this.currentEntry.getName(), zbit.a(new byte[]{}), (short) 5)
						&& !com.aspose.email.internal.numerics.StringHelper.startsWith(this.currentEntry.getName(), zbit.a(new byte[]{}), (short) 5)
						&& !com.aspose.email.internal.numerics.StringHelper.startsWith(this.currentEntry.getName(), zbit.a(new byte[]{}), (short) 5)
						&& !com.aspose.email.internal.numerics.StringHelper.startsWith(this.currentEntry.getName(), zbit.a(new byte[]{}), (short) 5)
						&& !com.aspose.email.internal.numerics.StringHelper.startsWith(this.currentEntry.getName(), zbit.a(new byte[]{}), (short) 5);
				// Adds 1 when the name has none of the six prefixes; otherwise adds the count
				// stored in the entry's data.
				root.addMessageCount(result ? 1 : readEntryAttribute(((CentralDirectoryEntry)this.currentEntry).getStart()));
			}

		}

		if (root != null)
		{
			collectLeafFolders(folders, root, 0);
		}

		return folders;
	}

	final boolean hasEntriesIn(OlmFolder folder)
	{
		// Caches kind 0 entries whose names contain the folder path, and counts a duplicate again.
		// Returns true at the first kind 1 entry whose last path segment equals the folder path,
		// which leaves the walk mid-way so the next call resumes after that entry.
		while (this.fallbackMode ? advanceLocalEntry() : advanceCentralEntry())
		{
			if (this.currentEntry.getType() == 0)
			{
				if (folder != null && com.aspose.email.internal.numerics.StringHelper.contains(this.currentEntry.getName(), folder.getPath()))
				{
					this.entries.put(this.currentEntry.getName(), (CentralDirectoryEntry)this.currentEntry);
				}

			}

			if (this.currentEntry.getType() == 1)
			{
				int idx = com.aspose.email.internal.numerics.StringHelper.lastIndexOf(this.currentEntry.getName(), "/", (short) 3);
				if (folder != null && com.aspose.email.internal.numerics.StringHelper.areEqual(com.aspose.email.internal.numerics.StringHelper.substring(this.currentEntry.getName(), idx + 1), folder.getPath()))
				{
					return true;
				}

			}

		}

		return false;
	}

	final boolean advanceLocalEntry()
	{
		if (!this.hasLocalEntry)
		{
			this.reader.getBaseStream().seek((long)0, 0);
			this.rootName = null;
			this.parentName = null;
		}

		// The walk ends at end of stream or at the central directory start. Ending also clears the
		// cache, which only the local walk does.
		if (this.reader.getBaseStream().getPosition() == this.reader.getBaseStream().getLength() || this.entriesStart != (long)0 && this.reader.getBaseStream().getPosition() == this.entriesStart)
		{
			this.hasLocalEntry = false;
			this.entries.clear();
			return this.hasLocalEntry;
		}

		this.buffer = this.reader.readBytes(30);
		// The skip flag is true, so entries of size 0 still advance the walk instead of ending it.
		this.currentEntry = readLocalEntry(true, false);
		this.hasLocalEntry = this.currentEntry != null;
		return this.hasLocalEntry;
	}

	private void open(Stream source)
	{
		this.reader = new com.aspose.email.internal.io.MapiStreamReader(source);
		try
		{
			readEndRecord();
		}
		catch (FormatException e)
		{
			// A format failure is not fatal: listing falls back to local headers.
			this.fallbackMode = true;
		}

		this.hasLocalEntry = false;
		this.hasCentralEntry = false;
	}

	/*
	 * Returns the kind of an entry from its name; marker entries (kind 3) also record their names.
	 */
	private int classifyEntry(String name)
	{
		// Checks run in order and the first match wins. Marker names are stored so that later
		// entries can be compared against them, which makes the result depend on walk order.
		if (com.aspose.email.internal.numerics.StringHelper.endsWith(name, ParentMarker))
		{
			this.parentName = name;
			return 3;
		}
		else if (com.aspose.email.internal.numerics.StringHelper.endsWith(name, RootMarker))
		{
			this.rootName = name;
			return 3;
		}
		else if (this.rootName != null && com.aspose.email.internal.numerics.StringHelper.startsWith(name, this.rootName))
		{
			return 0;
		}
		else if (this.parentName != null && com.aspose.email.internal.numerics.StringHelper.startsWith(name, this.parentName) && com.aspose.email.internal.numerics.StringHelper.endsWith(name, zbit.a(new byte[]{})))
		{
			return 1;
		}
		else if (com.aspose.email.internal.numerics.StringHelper.endsWith(name, zbit.a(new byte[]{}))
				|| com.aspose.email.internal.numerics.StringHelper.endsWith(name, zbit.a(new byte[]{}))
				|| com.aspose.email.internal.numerics.StringHelper.endsWith(name, zbit.a(new byte[]{}))
				|| com.aspose.email.internal.numerics.StringHelper.endsWith(name, zbit.a(new byte[]{})))
		{
			return 1;
		}
		else if (com.aspose.email.internal.numerics.StringHelper.endsWith(name, "/"))
		{
			return 2;
		}
		else
		{
			return 4;
		}
	}

	private void collectLeafFolders(List<OlmFolder> folders, OlmFolder folder, int level)
	{
		// Adds the folder once its depth equals the level, skipping a path already present.
		// Otherwise it descends into every listed folder whose path prefixes its own. Example:
		// depth-1 "A/B/" with "A/" listed recurses into A's subfolders at level 1.
		if (folder.getDepth() == level)
		{
			boolean found = false;
			Iterator<OlmFolder> iterator$ = folders.iterator();
			for (;iterator$.hasNext();)
			{
				OlmFolder f = iterator$.next();
				if (com.aspose.email.internal.numerics.StringHelper.areEqual(folder.getPath(), f.getPath()))
				{
					found = true;
					break;
				}

			}
			if (!found)
			{
				folders.addItem(folder);
			}

			return;
		}

		Iterator<OlmFolder> iterator$ = folders.iterator();
		for (;iterator$.hasNext();)
		{
			OlmFolder f = iterator$.next();
			if (com.aspose.email.internal.numerics.StringHelper.startsWith(folder.getPath(), f.getPath()))
			{
				collectLeafFolders(f.getSubFolderList(), folder, level + 1);
			}

		}
	}

	private boolean advanceCentralEntry()
	{
		if (!this.hasCentralEntry)
		{
			// The first call seeks to the central directory start and clears the marker names.
			this.reader.getBaseStream().seek(this.entriesStart, 0);
			this.rootName = null;
			this.parentName = null;
		}

		if (this.reader.getBaseStream().getPosition() == this.reader.getBaseStream().getLength() || this.reader.getBaseStream().getPosition() == this.centralDirOffset)
		{
			this.hasCentralEntry = false;
			return this.hasCentralEntry;
		}

		this.buffer = this.reader.readBytes(46);
		if (BitConverter.toInt32(this.buffer, 0) == 33639248)
		{
			// The name length sits at byte 28 of the 46-byte header. The 28 bytes read next are
			// taken to hold the 64-bit compressed size at offset 12 and the local header offset at
			// offset 20.
			String entryName = readString(BitConverter.toInt16(this.buffer, 28));
			this.buffer = this.reader.readBytes(28);
			long startPos = BitConverter.toInt64(this.buffer, 20);
			long fileSize = BitConverter.toInt64(this.buffer, 12);
			this.currentEntry = new CentralDirectoryEntry(entryName, classifyEntry(entryName), startPos, fileSize);
			this.hasCentralEntry = true;
			return this.hasCentralEntry;
		}
		else
		{
			throw new FormatException();
		}
	}

	private ArchiveEntry readLocalEntry(boolean skip, boolean withData)
	{
		if (BitConverter.toInt32(this.buffer, 0) == 67324752)
		{
			// The 30-byte header has already been consumed, so the entry begins 30 bytes back.
			long entryPos = this.reader.getBaseStream().getPosition() - 30;
			String entryName = readString(BitConverter.toInt16(this.buffer, 26));
			this.buffer = this.reader.readBytes(20);
			// The name length comes from byte 26 of the header. The size is a 64-bit value at
			// offset 4 of the 20 bytes that follow the name.
			long fileSize = BitConverter.toInt64(this.buffer, 4);
			if (!skip && fileSize == (long)0)
			{
				return null;
			}

			long remaining = this.reader.getBaseStream().getLength() - this.reader.getBaseStream().getPosition();
			// Rejects sizes that are negative, past the stream end or over int range before
			// casting to int.
			if (fileSize < (long)0 || fileSize > remaining || fileSize > (long)Integer.MAX_VALUE)
			{
				throw new FormatException();
			}

			if (withData)
			{
				byte[] entryData = this.reader.readBytes((int)fileSize);
				return new ArchiveEntry(entryName, entryData, classifyEntry(entryName));
			}
			else
			{
				// Data is read and discarded to move to the next header; the entry keeps its
				// offset and size so it can be loaded later.
				this.reader.readBytes((int)fileSize);
				return new ArchiveEntry(entryName, classifyEntry(entryName), entryPos, fileSize);
			}

		}
		else
		{
			throw new FormatException();
		}
	}

	private String readString(int size)
	{
		byte[] stringData = this.reader.readBytes(size);
		return EncodingProvider.getEncoding().getString(stringData);
	}

	private void readEndRecord()
	{
		skipTrailingNewlines();
		// After skipTrailingNewlines, the 42 bytes before the position are the 20-byte ZIP64
		// locator followed by the 22-byte end record, and both signatures are checked.
		this.reader.getBaseStream().seek((long)-42, 1);
		this.buffer = this.reader.readBytes(42);
		if (BitConverter.toInt32(this.buffer, 0) != 117853008)
		{
			throw new FormatException();
		}

		if (BitConverter.toInt32(this.buffer, 20) != 101010256)
		{
			throw new FormatException();
		}

		this.centralDirOffset = BitConverter.toInt64(this.buffer, 8);
		this.reader.getBaseStream().seek(this.centralDirOffset, 0);
		this.buffer = this.reader.readBytes(56);
		if (BitConverter.toInt32(this.buffer, 0) != 101075792)
		{
			throw new FormatException();
		}

		// Both values are read from the 56-byte ZIP64 end record: the entry total at offset 24 and
		// the directory start at offset 48.
		this.entryCount = BitConverter.toInt32(this.buffer, 24);
		this.entriesStart = BitConverter.toInt64(this.buffer, 48);
	}

	private void skipTrailingNewlines()
	{
		long pos = 0;
		byte c;
		do
		{
			// Steps back from the end one byte at a time until a byte is neither CR nor LF.
			// Example: a file ending in CR LF reads offsets -1 and -2, then stops at -3 with the
			// position at length-2.
			pos--;
			this.reader.getBaseStream().seek(pos, 2);
			c = this.reader.readByte();
		}
		while ((c & 0xFF) == 10 || (c & 0xFF) == 13);
	}

	@Override
	public final void dispose()
	{
		release(true);
	}

	/**
	 * Nulls the reader after closing it, so a second dispose does nothing.
	 */
	private void release(boolean disposing)
	{
		if (disposing && this.reader != null)
		{
			this.reader.close();
		}

		this.reader = null;
	}

	/**
	 * Reference-counted map of entries: put increments a name's count and release decrements it,
	 * removing the name once the count would drop below 1. Releasing an unknown name does nothing.
	 */
	private static class EntryCache
	{
		private Dictionary<String, CentralDirectoryEntry> entryMap = new Dictionary<String, CentralDirectoryEntry>();

		public final CentralDirectoryEntry find(String key)
		{
			return this.entryMap.containsKey(key) ? this.entryMap.get_Item(key) : null;

		}

		public final void put(String key, CentralDirectoryEntry value)
		{
			if (!this.entryMap.containsKey(key))
			{
				this.entryMap.addItem(key, value);
			}

			this.entryMap.get_Item(key).setCount(this.entryMap.get_Item(key).getCount() + 1);
		}

		public final void release(String key)
		{
			if (!this.entryMap.containsKey(key))
			{
				return;
			}

			if (this.entryMap.get_Item(key).getCount() > 1)
			{
				this.entryMap.get_Item(key).setCount(this.entryMap.get_Item(key).getCount() - 1);
			}
			else
			{
				this.entryMap.removeItemByKey(key);
			}

		}

		public final void clear()
		{
			this.entryMap.clear();
		}

	}

}
