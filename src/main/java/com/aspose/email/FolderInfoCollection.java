package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Represents a collection of FolderInfo objects: the folders of a folder of a personal storage.
 */
public class FolderInfoCollection extends List<FolderInfo>
{
	/**
	 * Initializes a new instance of the FolderInfoCollection class.
	 */
	public FolderInfoCollection()
	{
	}

	/**
	 * Initializes a new instance of the FolderInfoCollection class with the given folders.
	 *
	 * @param items The folders.
	 */
	public FolderInfoCollection(Iterable<? extends FolderInfo> items)
	{
		// Hands the folders to the base list, which holds them as the items of this collection.
		super(items);
	}
}
