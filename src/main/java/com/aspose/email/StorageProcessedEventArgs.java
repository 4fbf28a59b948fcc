package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Provides data for the StorageProcessed event: the storage that was processed and its file name.
 */
public class StorageProcessedEventArgs extends EventArgs
{
	/**
	 * Both values are set once at construction and returned as passed, null included.
	 */
	private final PersonalStorage storage;
	private final String fileName;

	/**
	 * Initializes a new instance of the StorageProcessedEventArgs class.
	 *
	 * @param storage The processed storage.
	 * @param fileName The file name of the processed storage.
	 */
	public StorageProcessedEventArgs(PersonalStorage storage, String fileName)
	{
		this.storage = storage;
		this.fileName = fileName;
	}

	/**
	 * Gets the processed storage.
	 */
	public final PersonalStorage getStorage()
	{
		return storage;
	}

	/**
	 * Gets the file name of the processed storage.
	 */
	public final String getFileName()
	{
		return fileName;
	}
}
