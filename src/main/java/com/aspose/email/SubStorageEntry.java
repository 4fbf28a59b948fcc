package com.aspose.email;

/** 
 Directory entry representing a storage.
*/
class SubStorageEntry extends DirectoryEntry
{
	/** 
	 Initializes a new instance of the SubStorageEntry class.
	 
	 @param info Directory entry information block.
	*/
	SubStorageEntry(DirectoryEntryInfo info)
	{
		super(info.copy());
	}
}
