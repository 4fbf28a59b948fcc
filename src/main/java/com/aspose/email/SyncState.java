package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>Where the synchronization of an Exchange folder stands: the folder, what to synchronize (bit 1 items,
 * bit 2 subfolders), the states the server gave for items and subfolders, and the items to leave out.</p>
 */
public class SyncState
{
	private String folderUri;
	/**
	 * The default 3 sets both bits, so items and subfolders are both synchronized.
	 */
	private int syncType = 3;
	private String itemsSyncState;
	private String foldersSyncState;
	/**
	 * Created once and final. Both getIgnoredItems and getIgnoreList return this same list, so a
	 * change through either shows in both.
	 */
	private final List<String> ignoredItems = new List<String>();

	/**
	 * Initializes a new instance of the {@link SyncState} class.
	 */
	public SyncState()
	{
	}

	/**
	 * Initializes a new instance of the {@link SyncState} class for a folder.
	 *
	 * @param folderUri The URI of the folder.
	 */
	public SyncState(String folderUri)
	{
		// Only the folder is set. The sync type stays 3 and both server states stay null.
		this.folderUri = folderUri;
	}

	/**
	 * Gets the URI of the folder.
	 */
	public final String getFolderUri()
	{
		return this.folderUri;
	}

	/**
	 * Sets the URI of the folder.
	 */
	public final void setFolderUri(String value)
	{
		this.folderUri = value;
	}

	/**
	 * Gets what is synchronized: bit 1 items, bit 2 subfolders.
	 */
	public final int getSyncType()
	{
		return this.syncType;
	}

	/**
	 * Sets what is synchronized: bit 1 items, bit 2 subfolders.
	 */
	public final void setSyncType(int value)
	{
		// Stored unchecked: bits other than 1 and 2 are kept as given.
		this.syncType = value;
	}

	/**
	 * Gets the synchronization state of the items the server gave last time.
	 */
	public final String getItemsSyncState()
	{
		// Null until set, for example before any synchronization has stored a state.
		return this.itemsSyncState;
	}

	/**
	 * Sets the synchronization state of the items.
	 */
	public final void setItemsSyncState(String value)
	{
		this.itemsSyncState = value;
	}

	/**
	 * Gets the synchronization state of the subfolders the server gave last time.
	 */
	public final String getFoldersSyncState()
	{
		return this.foldersSyncState;
	}

	/**
	 * Sets the synchronization state of the subfolders.
	 */
	public final void setFoldersSyncState(String value)
	{
		this.foldersSyncState = value;
	}

	/**
	 * Gets the URIs of the items left out of the synchronization.
	 */
	public final List<String> getIgnoredItems()
	{
		return this.ignoredItems;
	}

	/**
	 * Gets the URIs of the items left out of the synchronization.
	 */
	public final List<String> getIgnoreList()
	{
		return this.ignoredItems;
	}
}
