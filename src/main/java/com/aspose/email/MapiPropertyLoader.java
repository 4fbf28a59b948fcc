package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.io.MemoryStream;

/** 
 Property parsing methods for directory entries.
*/
abstract class MapiPropertyLoader implements MapiPropertyParser
{
	/** 
	 Builds the directory entries below the given entry from the property values and hands them on.
	 
	 @param container The mapi object that contains the property being exported.
	 @param entry Directory entry of stream/storage to be written.
	 @param properties Source pool of property values(which can be pre-loaded).
	*/
	@Override
	public void writeProperty(MapiPropertyContainer container, DirectoryEntry entry, PropertyDictionary properties)
	{
		ArgumentValidator.checkNotNull(properties, MessageDecoder.decode(new byte[] {}));

		boolean isBackedUpStorage = properties.containsKey(entry.getName());
		PropertyDictionary info = ArrayHelper.asType(properties.getValue(entry.getName()), PropertyDictionary.class);
		OleDirectoryEntries entries = new OleDirectoryEntries();

		// a stream entry may hold the data of an embedded compound file
		if (entry instanceof StreamEntry && isBackedUpStorage && info == null)
		{
			// get the data
			MemoryStream entryStream = properties.getStream(entry.getName());
			byte[] data = entryStream.getBuffer();

			// load compound file and load information
			CompoundFile reader = new CompoundFile(new MemoryStream(data));
			info = reader.getRoot();
		}

		// on error stop
		if (isBackedUpStorage && info == null)
		{
			throw new FileCorruptedException(MessageDecoder.decode(new byte[] {}));
		}


		// create directory tree from properties dictionary
		for (String pe : info.getKeys())
		{
			Object value = info.getValue(pe);
			boolean isContainer = value instanceof PropertyDictionary;

			// create directory entry
			DirectoryEntryInfo dirent = new DirectoryEntryInfo();
			dirent.type = isContainer ? 1 : 2;
			dirent.name = pe.toString();

			// add as storage
			if (isContainer)
			{
				entries.addEntry(new SubStorageEntry(dirent.copy()));
				continue;
			}

			// add as stream
			dirent.size = ((MemoryStream)value).getLength();
			entries.addEntry(new StreamEntry(dirent.copy()));
		}

		// remember the first property set passed in
		if (sourceProperties == null) sourceProperties = properties;

		// handle an entry
		handleEntry(container, entry, entries, info);
	}

	/** 
	 Handles writing of stream into the output directory.
	 
	 @param container The mapi object that contains the property being exported.
	 @param entry Directory entry of stream/storage to be written.
	 @param entries A collection of entries representing the directory structure.
	 @param properties Source pool of property values(which can be pre-loaded).
	*/
	protected abstract void handleEntry(MapiPropertyContainer container, DirectoryEntry entry, OleDirectoryEntries entries, PropertyDictionary properties);

	/** 
	 A reference to original root container property set.
	*/
	public PropertyDictionary sourceProperties;

	static boolean dispatch(MapiPropertyParser parser, MapiPropertyContainer container, DirectoryEntry entry, PropertyDictionary properties)
	{
		switch ((int)(parser.getSize() & 65535))
		{
			case 4126:
			case 4127:
				if (appendStringValue(container, entry, properties, parser.getSize()))
				{
					return true;
				}
				break;
			case 4354:
				if (appendBinaryValue(container, entry, properties, parser.getSize()))
				{
					return true;
				}
				break;
		}
		return false;
	}

	private static boolean appendStringValue(MapiPropertyContainer container, DirectoryEntry entry, PropertyDictionary properties, long uid)
	{
		// check if this is a multi-value entry
		if (entry.getName().length() == 29 || StringHelper.hasPrefix(entry.getName(), StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { Long.valueOf(uid) })))
		{
			MapiProperty mp = container.getProperties().get_Item(uid);
			int cp = container.getCodePage();

			// make up for the missing string storage with data from the streams
			if (mp != null)
			{
				// load data stream
				byte[] data = properties.getStream(entry.getName()).getBuffer();

				// extract value
				MapiProperty mv = new MapiProperty(entry.getName(), uid, 6L, null);
				mv.setData(data);

				// add mv value
				mp.getMVEntries().addItem(mv.getString(cp));

				// update stored size information with the data
				byte[] buffer = new byte[8];
				Array.copy(Array.boxing(BitConverter.getBytesInt32(mp.getMVEntries().size() * 4)), 0, Array.boxing(buffer), 0, 4);
				mp.setDataCopy(buffer);
			}

			return true;
		}

		return false;
	}

	private static boolean appendBinaryValue(MapiPropertyContainer container, DirectoryEntry entry, PropertyDictionary properties, long uid)
	{
		// check if this is a multi-value entry
		if (entry.getName().length() == 29 || StringHelper.hasPrefix(entry.getName(), StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { Long.valueOf(uid) })))
		{
			MapiProperty mp = container.getProperties().get_Item(uid);

			// make up for the missing string storage with data from the streams
			if (mp != null)
			{
				// load data stream
				byte[] data = properties.getStream(entry.getName()).getBuffer();

				// extract value
				MapiProperty mv = new MapiProperty(entry.getName(), uid, 6L, null);
				mv.setData(data);

				// add mv value
				mp.getMVEntries().addItem(mv.getData());

				// update stored size information with the data
				byte[] buffer = new byte[8];
				Array.copy(Array.boxing(BitConverter.getBytesInt32(mp.getMVEntries().size() * 4)), 0, Array.boxing(buffer), 0, 4);
				mp.setDataCopy(buffer);
			}

			return true;
		}

		return false;
	}
}
