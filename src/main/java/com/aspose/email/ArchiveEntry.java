/*
 * Central directory entry that can also carry its content bytes; only the constructor that takes
 * content sets them, so getPayload is otherwise null.
 */
package com.aspose.email;

class ArchiveEntry extends CentralDirectoryEntry
{
    ArchiveEntry(String fileName, int fileCRC, long lastModificationDate, long fileLength)
	{
        super(fileName, fileCRC, lastModificationDate, fileLength);
	}

	ArchiveEntry(String fileName, byte[] content, int fileCRC)
	{
		super(fileName, fileCRC);
        this.payload = content;
    }

	final byte[] getPayload()
	{
		return this.payload;
	}
	private byte[] payload;

}
