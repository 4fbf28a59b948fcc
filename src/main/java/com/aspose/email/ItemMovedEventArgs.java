package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Provides data for the ItemMoved event: the item that was moved or copied and its destination folder.
 */
public class ItemMovedEventArgs extends EventArgs
{
	/**
	 * Which of message and folder is set depends on the constructor used; at most one of them is
	 * non-null.
	 */
	private final String entryId;
	private final MapiPropertyCollection properties;
	private final MessageInfo message;
	private final FolderInfo folder;
	private final FolderInfo destinationFolder;

	/**
	 * Initializes a new instance for a message stored under a new entry ID.
	 *
	 * @param entryId The entry ID of the item in its destination.
	 * @param properties The properties of the item.
	 * @param destinationFolder The destination folder.
	 */
	public ItemMovedEventArgs(String entryId, MapiPropertyCollection properties, FolderInfo destinationFolder)
	{
		this.entryId = entryId;
		this.properties = properties;
		// No MessageInfo or FolderInfo here: the item is known only by its entry ID and its
		// properties.
		this.message = null;
		this.folder = null;
		this.destinationFolder = destinationFolder;
	}

	/**
	 * Initializes a new instance for a moved message.
	 *
	 * @param message The moved message.
	 * @param destinationFolder The destination folder.
	 */
	public ItemMovedEventArgs(MessageInfo message, FolderInfo destinationFolder)
	{
		// A null message yields a null entry ID and null properties instead of throwing.
		this.entryId = message == null ? null : message.getEntryIdString();
		this.properties = message == null ? null : message.getProperties();
		this.message = message;
		this.folder = null;
		this.destinationFolder = destinationFolder;
	}

	/**
	 * Initializes a new instance for a moved folder.
	 *
	 * @param folder The moved folder.
	 * @param destinationFolder The destination folder.
	 */
	public ItemMovedEventArgs(FolderInfo folder, FolderInfo destinationFolder)
	{
		this.entryId = folder == null ? null : folder.getEntryIdString();
		// Folder moves carry no property collection, so getProperties returns null for them.
		this.properties = null;
		this.message = null;
		this.folder = folder;
		this.destinationFolder = destinationFolder;
	}

	/**
	 * Gets the entry ID of the item.
	 */
	public final String getEntryId()
	{
		return entryId;
	}

	/**
	 * Gets the properties of the moved message, if the item is a message.
	 */
	public final MapiPropertyCollection getProperties()
	{
		return properties;
	}

	/**
	 * Gets the moved message, if known.
	 */
	public final MessageInfo getMessage()
	{
		return message;
	}

	/**
	 * Gets the moved folder, if the item is a folder.
	 */
	public final FolderInfo getFolder()
	{
		return folder;
	}

	/**
	 * Gets the destination folder.
	 */
	public final FolderInfo getDestinationFolder()
	{
		return destinationFolder;
	}
}
