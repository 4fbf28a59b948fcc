package com.aspose.email;

/** 
 Class representing a directory entry in the OLE file format.
*/
abstract class DirectoryEntry
{
	/** 
	 Directory information block.
	*/
	private DirectoryEntryInfo data = new DirectoryEntryInfo();

	/** 
	 Initializes a new instance of the DirectoryEntry class.
	 
	 @param info Directory entry information block.
	*/
	protected DirectoryEntry(DirectoryEntryInfo info)
	{
		info.copyTo(data);
	}

	/** 
	 Returns the name of the property.
	*/
	public String getName()
	{
		return data.name;
	}

	/** 
	 Returns the size of the stream in bytes.
	*/
	public long getSize()
	{
		return data.uid;
	}
}
