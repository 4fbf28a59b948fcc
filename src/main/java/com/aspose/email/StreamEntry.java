package com.aspose.email;

/** 
 Class representing a stream in the OLE file format.
*/
class StreamEntry extends DirectoryEntry
{
	/** 
	 Initializes a new instance of the StreamEntry class.
	 
	 @param info Directory entry information block.
	*/
	StreamEntry(DirectoryEntryInfo info)
	{
		super(info.copy());
	}
}
