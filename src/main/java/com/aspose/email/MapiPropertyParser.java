package com.aspose.email;

/**
 * Reads one entry (a stream or a storage) of a message file into a MAPI property container.
 */
interface MapiPropertyParser
{
	/**
	 * Gets the tag of the property the entry holds, or 0 when the entry holds no single
	 * property (a recipient, an attachment, the named property mapping).
	 */
	long getSize();

	/**
	 * Reads the entry into the container.
	 *
	 * @param container The object that receives the property.
	 * @param entry The directory entry of the stream or storage.
	 * @param properties The storage that holds the entry.
	 */
	void writeProperty(MapiPropertyContainer container, DirectoryEntry entry, PropertyDictionary properties);
}
