package com.aspose.email;

/**
 * <p>What changed in a folder since the last synchronization, and the state to synchronize from next time.</p>
 */
public class SyncFolderResult
{
	/**
	 * Every field stays null until set; no empty collections are created here.
	 */
	private SyncState syncObject;
	private ExchangeFolderInfoCollection newFolders;
	private ExchangeFolderInfoCollection updatedFolders;
	/**
	 * Deleted folders and items are kept only as strings, not as info objects.
	 */
	private com.aspose.email.system.collections.generic.List<String> deletedFolders;
	private ExchangeMessageInfoCollection newItems;
	private ExchangeMessageInfoCollection updatedItems;
	private com.aspose.email.system.collections.generic.Dictionary<String, Boolean> readFlagChanges;
	private com.aspose.email.system.collections.generic.List<String> deletedItems;

	/**
	 * Initializes a new instance of the {@link SyncFolderResult} class.
	 */
	public SyncFolderResult()
	{
	}

	/**
	 * Gets the sync object.
	 */
	public final SyncState getSyncObject()
	{
		// This is the state to start the next synchronization from.
		return this.syncObject;
	}

	/**
	 * Sets the sync object.
	 */
	public final void setSyncObject(SyncState value)
	{
		// Setters store the object given, not a copy, so later changes to it show through.
		this.syncObject = value;
	}

	/**
	 * Gets the new folders.
	 */
	public final ExchangeFolderInfoCollection getNewFolders()
	{
		// Null where no new folders were set, so callers should check before iterating.
		return this.newFolders;
	}

	/**
	 * Sets the new folders.
	 */
	public final void setNewFolders(ExchangeFolderInfoCollection value)
	{
		this.newFolders = value;
	}

	/**
	 * Gets the updated folders.
	 */
	public final ExchangeFolderInfoCollection getUpdatedFolders()
	{
		return this.updatedFolders;
	}

	/**
	 * Sets the updated folders.
	 */
	public final void setUpdatedFolders(ExchangeFolderInfoCollection value)
	{
		this.updatedFolders = value;
	}

	/**
	 * Gets the deleted folders.
	 */
	public final com.aspose.email.system.collections.generic.List<String> getDeletedFolders()
	{
		return this.deletedFolders;
	}

	/**
	 * Sets the deleted folders.
	 */
	public final void setDeletedFolders(com.aspose.email.system.collections.generic.List<String> value)
	{
		this.deletedFolders = value;
	}

	/**
	 * Gets the new items.
	 */
	public final ExchangeMessageInfoCollection getNewItems()
	{
		return this.newItems;
	}

	/**
	 * Sets the new items.
	 */
	public final void setNewItems(ExchangeMessageInfoCollection value)
	{
		this.newItems = value;
	}

	/**
	 * Gets the updated items.
	 */
	public final ExchangeMessageInfoCollection getUpdatedItems()
	{
		return this.updatedItems;
	}

	/**
	 * Sets the updated items.
	 */
	public final void setUpdatedItems(ExchangeMessageInfoCollection value)
	{
		this.updatedItems = value;
	}

	/**
	 * Gets the read flag changes.
	 */
	public final com.aspose.email.system.collections.generic.Dictionary<String, Boolean> getReadFlagChanges()
	{
		// Null until set. Each key maps to a Boolean.
		return this.readFlagChanges;
	}

	/**
	 * Sets the read flag changes.
	 */
	public final void setReadFlagChanges(com.aspose.email.system.collections.generic.Dictionary<String, Boolean> value)
	{
		this.readFlagChanges = value;
	}

	/**
	 * Gets the deleted items.
	 */
	public final com.aspose.email.system.collections.generic.List<String> getDeletedItems()
	{
		return this.deletedItems;
	}

	/**
	 * Sets the deleted items.
	 */
	public final void setDeletedItems(com.aspose.email.system.collections.generic.List<String> value)
	{
		this.deletedItems = value;
	}

}
