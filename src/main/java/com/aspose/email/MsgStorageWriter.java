package com.aspose.email;

import com.aspose.email.internal.io.BinaryStreamWriter;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class MsgStorageWriter
{
	// Fields
	private final Stream output;
	private final CompoundFileHeader header;
	private final FatTable sectorWriter;
	private final UInt32List miniFat;
	private final MemoryStream miniStream;
	private StorageNode root;
	static final String rootName = StringDecoder.decode(new byte[] {});

	static final String streamName = StringDecoder.decode(new byte[] {});

	static final String contentStreamName = StringDecoder.decode(new byte[] {});

	private static final String propertyIdFormat = StringDecoder.decode(new byte[] {});

	private static final String valueIndexFormat = StringDecoder.decode(new byte[] {});

	private static final String entryNameFormat = StringDecoder.decode(new byte[] {});

	public final StorageNode getRoot()
	{
		return this.root;
	}
	public final void setRoot(StorageNode value)
	{
		this.root = value;
	}

	/** 
	 Initializes a new writer over the given output stream.
	 
	 @param output The output.
	*/
	public MsgStorageWriter(Stream output)
	{
        ArgumentGuard.requireNonNull(output, StringDecoder.decode(new byte[]{}));
		this.output = output;

		this.header = new CompoundFileHeader();
		this.output.setPosition(this.header.getSectorSizeInfo().getSectorSize());

		this.sectorWriter = new FatTable(this.output, this.header);
		this.miniFat = new UInt32List();
		this.miniStream = new MemoryStream();
		setRoot(new StorageNode(rootName));
	}

	// Methods

	/** 
	 Builds the name of the property.
	 
	 @param propertyId The property identifier.
	 @return The name of the property.
	*/
	final String buildPropertyName(int propertyId)
	{
		return StringHelper.format(propertyIdFormat, new Object[] {Integer.valueOf(propertyId)});
	}

	/** 
	 Builds the name of the value.
	 
	 @param index The index.
	 @return The name of the value.
	*/
	final String buildValueName(int index)
	{
		return StringHelper.format(valueIndexFormat, new Object[] {Integer.valueOf(index)});
	}

	/** 
	 Writes the content.
	 
	 @param content The content.
	 @param parent The directory entries.
	*/
	final void writeContent(byte[] content, StorageNode parent)
	{
		addStreamEntry(contentStreamName, new MemoryStream(content), parent);
	}

	/** 
	 Writes the property.
	 
	 @param property The property.
	 @param name The name.
	*/
	final void writeProperty(MapiProperty property, String name)
	{
		writeStreamNamed(property.getTag(), property.getData(), name);
	}

	/** 
	 Writes the root entry.
	 
	*/
	final void writeRootEntry()
	{
		addStorage(streamName, rootName);
	}

	/** 
	 Adds the property stream.
	 
	 @param id The propertyTag.
	 @param property The property.
	 @param storage The storage.
	*/
	final void addPropertyStream(long id, byte[] property, StorageNode storage, MapiPropertyCollection properties)
	{
		properties.add(id, new MapiProperty("", id, 2L, property));

		writeTypedStream(id, property, storage);
	}

	/** 
	 Adds the property from bytes.
	 
	 @param propertyTag The property marker.
	 @param data The data bytes.
	 @param storage The storage.
	*/
	final void addPropertyFromBytes(long propertyTag, byte[] data, StorageNode storage, MapiPropertyCollection properties)
	{
		properties.add(propertyTag, MapiProperty.createMapiPropertyFromBytes(propertyTag, data));

		writeTypedStream(propertyTag, data, storage);
	}

	/** 
	 Writes the typed stream.
	 
	 @param propertyTag The property marker.
	 @param data The data bytes.
	 @param storage The storage.
	*/
	final void writeTypedStream(long propertyTag, byte[] data, StorageNode storage)
	{
		// only these property types get a stream of their own
		switch ((int) (propertyTag & 0xFFFFL))
		{
			case 30:
			case 31:
			case 72:
			case 258:
			case 4099:
				writeStreamToNode(propertyTag, data, storage);
				break;
		}
	}

	/** 
	 Adds the multi value property.
	 
	 @param property The property.
	 @param storage The storage.
	*/
	final void addMultiValueProperty(MapiProperty property, StorageNode storage, MapiPropertyCollection properties)
	{
        MapiProperty copy = MapiProperty.createMapiPropertyFromBytes(property.getTag(), property.getData());

		properties.add(copy.getTag(), copy);

		if ((int) (property.getTag() & 0xFFFFL) == 4354)
		{
			writeStreamToNode(property.getTag(), property.getData(), storage);
			for (int index = 0; index < property.getMVEntries().size(); index++)
			{

				byte[] entryData = (byte[])property.getMVEntries().get_Item(index);

				addStreamEntry(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {buildStorageName(property.getTag()), ArrayHelper.intToString(index)}), new MemoryStream(entryData), storage);

				copy.getMVEntries().addItem(entryData);
			}
		}
	}

	/** 
	 Adds the property from entry.
	 
	 @param property The property entry.
	 @param storage The storage.
	 @param properties The properties.
	*/
	final void addPropertyFromEntry(MapiPropertyEntry property, StorageNode storage, MapiPropertyCollection properties)
	{
		addPropertyFromBytes(property.getPropertyTag(), property.getData(), storage, properties);
	}

	/** 
	 Finishes this instance.
	 
	*/
	final void finish()
	{
		DirectoryEntries directoryEntries = new DirectoryEntries();

		writeDirectoryEntries(this.getRoot(), directoryEntries, true);
		this.setRoot(null);

		int index = 0;
		if (this.miniStream.getLength() > 0)
		{
			int[] indexHolder = {index};
			((DirectoryEntry) directoryEntries.get_Item(0)).startSector = writeStreamSectors(this.miniStream, true, indexHolder);
			index = indexHolder[0];
			((DirectoryEntry) directoryEntries.get_Item(0)).size = this.miniStream.getLength();

			// write Mini-FAT:
			int[] indexHolder2 = {this.header.numMiniFatSectors};
			this.header.firstMiniFatSector = writeStreamSectors(this.miniFat.toStream(), true, indexHolder2);
			this.header.numMiniFatSectors = indexHolder2[0];
		}
		else
		{
			this.header.firstMiniFatSector = 4294967294L;
		}

		int[] indexHolder = {index};
		this.header.firstDirectorySector = writeStreamSectors(directoryEntries.serialize(this.header.getSectorSizeInfo()), true, indexHolder);
		index = indexHolder[0];
		this.sectorWriter.writeBlocks();

		this.output.setPosition(0);
		this.header.writeHeader(new BinaryStreamWriter(this.output, EncodingProvider.getStandardEncoding()));

		this.output.setPosition(this.output.getLength());
	}

	/** 
	 Writes the stream sectors.
	 
	 @param stream The stream.
	 @param forceLarge if set to <c>true</c> [force large].
	 @return The first sector index
	*/
	private long writeStreamSectors(MemoryStream stream, boolean forceLarge, int[] index)
	{
		index[0] = 0;
		if (stream.getLength() == 0)
		{
			return 4294967294L;
		}

		boolean isLarge = this.header.isLargeStream(stream.getLength()) || forceLarge;
		UInt32List into = (isLarge) ? this.sectorWriter : this.miniFat;
		Stream output = (isLarge) ? this.output : this.miniStream;
		int sectorSize = (isLarge) ? this.header.getSectorSizeInfo().getSectorSize() : 64;
		long sectorId = this.header.getSectorSizeInfo().getSectorIndex(output.getPosition(), isLarge);

		// Write stream
		stream.setPosition(0);
		StreamUtils.copy(stream, output);

		// Align stream
		AlignmentHelper.alignStream(output, sectorSize);

		// add sectors to fat
		index[0] = AlignmentHelper.divideRoundUp(stream.getLength(), sectorSize);
		for (long i = 1; (i & 0xFFFFFFFFL) < (index[0]); i++)
		{
			into.addItem((sectorId & 0xFFFFFFFFL) + (i & 0xFFFFFFFFL));
		}
		into.addItem(4294967294L);

		return sectorId;
	}

	/** 
	 Builds the sub storage entry name.
	 
	 @return The sub storage entry name.
	*/
	private String buildStorageName(long propertyTag)
	{
		return StringHelper.format(entryNameFormat, new Object[] {Long.valueOf(propertyTag)});
	}

	/** 
	 Writes the stream named.
	 
	 @param propertyTag The property marker.
	 @param data The data.
	 @param name The name.
	*/
	private void writeStreamNamed(long propertyTag, byte[] data, String name)
	{
		addStreamEntryAt(buildStorageName(propertyTag), new MemoryStream(data), name);
	}

	/** 
	 Writes the stream to node.
	 
	 @param propertyTag The property marker.
	 @param data The data.
	 @param storage The storage.
	*/
	private void writeStreamToNode(long propertyTag, byte[] data, StorageNode storage)
	{
		addStreamEntry(buildStorageName(propertyTag), new MemoryStream(data), storage);
	}

	/** 
	 Adds the stream entry.
	 
	 @param name The name.
	 @param stream The stream.
	 @param storage The storage.
	*/
	private void addStreamEntry(String name, MemoryStream stream, StorageNode storage)
	{
		int[] intHolder = {0};
		long sectorIndex = writeStreamSectors(stream, false, intHolder);
		int sectorsWritten = intHolder[0];
		StorageNode node = new StorageNode(name, sectorIndex, stream.getLength());
		if (!storage.getChildren().containsKey(name))
		{
			storage.getChildren().addItem(name, node);
		}
	}

	/** 
	 Adds the stream entry at the specified subfolder name.
	 
	 @param name The name.
	 @param stream The stream.
	 @param folderName Name of the folder.
	*/
	private void addStreamEntryAt(String name, MemoryStream stream, String folderName)
	{
		int[] intHolder = {0};
		long sectorIndex = writeStreamSectors(stream, false, intHolder);
		int sectorsWritten = intHolder[0];
		StorageNode node = new StorageNode(name, sectorIndex, stream.getLength());

		if (StringHelper.areEqual(this.getRoot().getName(), folderName))
		{
			this.getRoot().getChildren().addItem(name, node);
		}
		else
		{
			this.getRoot().findChild(folderName).getChildren().addItem(name, node);
		}
	}

	/** 
	 Adds the storage entry at the specified subfolder name.
	 
	 @param name The name.
	 @param folderName Name of the folder.
	*/
	final void addStorage(String name, String folderName)
	{
		StorageNode node = new StorageNode(name);
		if (StringHelper.areEqual(this.getRoot().getName(), folderName))
		{
			this.getRoot().getChildren().addItem(name, node);
		}
		else
		{
			this.getRoot().findChild(folderName).getChildren().addItem(name, node);
		}
	}

	/** 
	 Adds the child storage entry.
	 
	 @param name The name.
	 @param parent The parent entry.
	 @return The new storage.
	*/
	final StorageNode addChildStorage(String name, StorageNode parent)
	{
		StorageNode child = new StorageNode(name);
		parent.getChildren().addItem(name, child);
		return child;
	}

	/** 
	 Writes the directory entries.
	 
	 @param storage The storage.
	 @param entries The entry list
	 @param isLastItem if set to <c>true</c> the current is last in assigned parent.
	*/
	private void writeDirectoryEntries(StorageNode storage, DirectoryEntries entries, boolean isLastItem)
	{
		boolean isRoot = (rootName.equals(storage.getName()));
		Guid guid = (isRoot) ? new Guid(StringDecoder.decode(new byte[] {})) : Guid.EMPTY.copy();

		DirectoryEntry entry = new DirectoryEntry(storage.getName(), isRoot, guid.copy());
		entries.addItem(entry);

		if (storage.getChildren().size() > 0)
		{
			entry.childId = entries.size();
		}

		int childindex = 0;
		for(StorageNode child : storage.getChildren().getValues())
		{
			if (child.getSize() == -1)
			{
				writeDirectoryEntries(child, entries, childindex == storage.getChildren().size() - 1);
			}
			else
			{
				DirectoryEntry childEntry = new DirectoryEntry(child.getName(), 2, child.getSize());
				childEntry.startSector = child.getStartSector();
				entries.addItem(childEntry);
				if (childindex < storage.getChildren().size() - 1)
				{
					childEntry.rightSiblingId = entries.size();
				}
			}
			childindex++;
		}

		if (!isLastItem)
		{
			entry.rightSiblingId = entries.size();
		}
	}
}
