package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

/**
 * Reads the named property storage of a message file: its streams (the GUID, entry and string
 * streams and the streams of the name hashes) become the properties of the message's named
 * property mapping, each under the tag its stream name ends with.
 */
class TextValueHandler extends MapiPropertyLoader
{
	@Override
	public long getSize()
	{
		// the storage stands for no single property
		return 0L;
	}

	@Override
	protected void handleEntry(MapiPropertyContainer container, DirectoryEntry entry, OleDirectoryEntries entries, PropertyDictionary properties)
	{
		// Only a message item has a named property mapping, and without directory entries there
		// are no streams to read.
		if (!(container instanceof MapiMessageItemBase) || entries == null)
		{
			return;
		}

		// the properties handed over are the streams of the named property storage
		PropertyDictionary storage = properties;
		if (storage == null)
		{
			return;
		}

		MapiNamedPropertyMappingStorage mapping = ((MapiMessageItemBase) container).getNamedPropertyMapping();
		for (DirectoryEntry stream : entries)
		{
			// Entries whose name gives no tag, or whose stream is not in the storage, are skipped.
			long tag = parseTag(stream.getName());
			MemoryStream data = storage.getStream(stream.getName());
			if (tag < 0 || data == null)
			{
				continue;
			}

			// An existing property under the tag is removed first, so the stream's data replaces
			// it.
			if (mapping.getProperties().containsKey(tag))
			{
				mapping.getProperties().remove(tag);
			}
			mapping.getProperties().add(tag, new MapiProperty(tag, data.toArray()));
		}
	}

	/**
	 * Gets the tag a stream name ends with ("__substg1.0_00020102"), or -1.
	 */
	static long parseTag(String name)
	{
		if (name == null || name.length() < 8)
		{
			return -1;
		}
		try
		{
			// The last 8 chars are read as hex: "__substg1.0_00020102" gives 0x00020102, which is
			// 131330.
			return Long.parseLong(name.substring(name.length() - 8), 16);
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}
}
