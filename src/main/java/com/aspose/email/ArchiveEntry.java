package com.aspose.email;

class ArchiveEntry extends CentralDirectoryEntry
{
    ArchiveEntry(String fileName, int fileCRC, long lastModificationDate, long fileLength)
	{
        super(fileName, fileCRC, lastModificationDate, fileLength);
        this.type = fileCRC;
	}

	ArchiveEntry(String fileName, byte[] content, int fileCRC)
	{
		super(fileName, fileCRC);
        this.payload = content;
        this.type = fileCRC;
    }

	final byte[] getPayload()
	{
		return this.payload;
	}
	private byte[] payload;

	/**
	 * Gets the kind of the entry, as the reader classified it by its name.
	 */
	final int getType()
	{
		return this.type;
	}
	private final int type;

}
