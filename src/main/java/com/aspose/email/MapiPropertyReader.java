package com.aspose.email;

/**
 * Reads a storage of a message file that holds one object (a recipient): the storage's entries
 * are listed and handed to {@link #writeRecipients}.
 */
abstract class MapiPropertyReader extends MapiPropertyLoader
{
	/**
	 * Reads the entries of the storage into the container.
	 *
	 * @param container The object that receives what the storage holds.
	 * @param entry The directory entry of the storage.
	 * @param entries The entries of the storage.
	 * @param properties The storage.
	 */
	protected abstract void writeRecipients(MapiPropertyContainer container, DirectoryEntry entry, OleDirectoryEntries entries, PropertyDictionary properties);

	/**
	 * Gets the tag of the property the storage stands for.
	 */
	public abstract long getPropertyTag();

	@Override
	public long getSize()
	{
		// The storage stands for one tag, so getSize reports that tag instead of 0.
		return this.getPropertyTag();
	}

	@Override
	protected void handleEntry(MapiPropertyContainer container, DirectoryEntry entry, OleDirectoryEntries entries, PropertyDictionary properties)
	{
		// The storage's entries go to writeRecipients unchanged.
		this.writeRecipients(container, entry, entries, properties);
	}

	/**
	 * Reads an entry that holds a multi-valued property (its value streams are read together);
	 * true when the entry was such an entry.
	 */
	protected final boolean loadSpecialNode(MapiPropertyParser node, MapiPropertyContainer container, DirectoryEntry entry, PropertyDictionary properties)
	{
		// The dispatch decides whether the entry is a multi-valued one; false leaves it for the
		// caller to read.
		return MapiPropertyLoader.dispatch(node, container, entry, properties);
	}
}
