package com.aspose.email;

/**
 * The description of a directory entry of a message file: its name, its type (1 storage,
 * 2 stream) and the size of a stream.
 */
final class DirectoryEntryInfo
{
	String name;
	int type;
	long size;

	DirectoryEntryInfo()
	{
	}

	final DirectoryEntryInfo copy()
	{
		DirectoryEntryInfo result = new DirectoryEntryInfo();
		this.copyTo(result);
		return result;
	}

	final void copyTo(DirectoryEntryInfo target)
	{
		// Fields are copied one by one. The name string is shared, which is harmless because
		// strings are immutable.
		target.name = this.name;
		target.type = this.type;
		target.size = this.size;
	}
}
